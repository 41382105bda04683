package app.database

import app.collections.CollectionUtils3
import java.util.Date
import mk.ebar.management.data.model.MenuItemOffer
import mk.ebar.management.data.model.MenuItemPrintDisplay
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ProductionCategoryType
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptPaymentType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.Subscription
import mk.ebar.management.data.model.SyncNetworkType
import mk.ebar.management.data.model.UnitOfMeasure
import mk.ebar.management.data.model.identification.UserIdProgramAccess
import mk.ebar.management.data.model.identification.UserIdProgramType

object EnumConverters {
    /**
     * Stored values are enum ordinals. Reordering, inserting or removing constants changes the
     * meaning of rows already written.
     */
    @JvmStatic
    fun userIdProgramTypeToInt(value: UserIdProgramType): Int = value.ordinal

    @JvmStatic
    fun menuItemPrintDisplayToInt(value: MenuItemPrintDisplay): Int = value.ordinal

    @JvmStatic
    fun orderProviderTypeToInt(value: OrderProviderType): Int = value.ordinal

    @JvmStatic
    fun orderStatusToInt(value: OrderStatus): Int = value.ordinal

    /**
     * toByte keeps only the low 8 bits, so an ordinal of 128 would be stored as -128.
     */
    @JvmStatic
    fun receiptPaymentTypeToByte(value: ReceiptPaymentType): Byte = value.ordinal.toByte()

    @JvmStatic
    fun printStatusToInt(value: PrintStatus): Int = value.ordinal

    @JvmStatic
    fun receiptInvoiceTypeToInt(value: ReceiptInvoiceType): Int = value.ordinal

    /**
     * Null stays null, so an unset type is kept distinct from ordinal 0.
     */
    @JvmStatic
    fun receiptOrderTypeToInteger(type: ReceiptOrderType?): Int? = type?.ordinal

    @JvmStatic
    fun receiptStatusToInt(value: ReceiptStatus): Int = value.ordinal

    @JvmStatic
    fun roleToInt(value: Role): Int = value.ordinal

    @JvmStatic
    fun userIdProgramAccessToInteger(access: UserIdProgramAccess?): Int? = access?.ordinal

    /**
     * The value is read as epoch milliseconds. Null stays null.
     */
    @JvmStatic
    fun longToDate(l: Long?): Date? = l?.let { Date(it) }

    /**
     * If getOrNull yields no entry for a stored int, a fixed default is returned instead of
     * failing. The same applies to the decoders below.
     */
    @JvmStatic
    fun intToUserIdProgramType(i: Int): UserIdProgramType = CollectionUtils3.getOrNull(i, UserIdProgramType.entries) ?: UserIdProgramType.EMPLOYEE

    @JvmStatic
    fun intToMenuItemOffer(i: Int): MenuItemOffer = CollectionUtils3.getOrNull(i, MenuItemOffer.entries) ?: MenuItemOffer.NONE

    @JvmStatic
    fun intToMenuItemPrintDisplay(i: Int): MenuItemPrintDisplay = CollectionUtils3.getOrNull(i, MenuItemPrintDisplay.entries) ?: MenuItemPrintDisplay.DEFAULT

    @JvmStatic
    fun intToOrderProviderType(i: Int): OrderProviderType = CollectionUtils3.getOrNull(i, OrderProviderType.entries) ?: OrderProviderType.REGULAR

    @JvmStatic
    fun intToOrderStatus(i: Int): OrderStatus = CollectionUtils3.getOrNull(i, OrderStatus.entries) ?: OrderStatus.FINISHED

    /**
     * The byte is widened with its sign, so a stored -128 stays -128 and falls back to GOODS.
     */
    @JvmStatic
    fun byteToProductionCategoryType(b: Byte): ProductionCategoryType = CollectionUtils3.getOrNull(b.toInt(), ProductionCategoryType.entries) ?: ProductionCategoryType.GOODS

    @JvmStatic
    fun intToReceiptInvoiceType(i: Int): ReceiptInvoiceType = CollectionUtils3.getOrNull(i, ReceiptInvoiceType.entries) ?: ReceiptInvoiceType.NONE

    /**
     * Null maps to null. Only a non-null value without a matching entry becomes IN_RESTAURANT.
     */
    @JvmStatic
    fun integerToReceiptOrderType(integer: Int?): ReceiptOrderType? =
        integer?.let {
            CollectionUtils3.getOrNull(
                integer, ReceiptOrderType.entries
            ) ?: ReceiptOrderType.IN_RESTAURANT
        }

    @JvmStatic
    fun intToReceiptStatus(i: Int): ReceiptStatus = CollectionUtils3.getOrNull(i, ReceiptStatus.entries) ?: ReceiptStatus.CANCELED

    @JvmStatic
    fun intToRole(i: Int): Role = CollectionUtils3.getOrNull(i, Role.entries) ?: Role.NONE

    /**
     * valueOf needs the exact, case-sensitive constant name. Any other string becomes FREE.
     */
    @JvmStatic
    fun stringToSubscription(value: String): Subscription = try { Subscription.valueOf(value) } catch (e: Exception) { Subscription.FREE }

    @JvmStatic
    fun intToSyncNetworkType(i: Int): SyncNetworkType = CollectionUtils3.getOrNull(i, SyncNetworkType.entries) ?: SyncNetworkType.NONE

    @JvmStatic
    fun intToUnitOfMeasure(i: Int): UnitOfMeasure = CollectionUtils3.getOrNull(i, UnitOfMeasure.entries) ?: UnitOfMeasure.GRAM

    /**
     * Null maps to null. Only a non-null value without a matching entry becomes NONE.
     */
    @JvmStatic
    fun integerToUserIdProgramAccess(i: Int?): UserIdProgramAccess? = i?.let{ CollectionUtils3.getOrNull(it, UserIdProgramAccess.entries) ?: UserIdProgramAccess.NONE }
}
