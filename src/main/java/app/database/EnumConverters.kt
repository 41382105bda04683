/*
 * Converts the app's enums to their ordinal numbers for storage and back, and epoch milliseconds
 * to Date. Because ordinals are stored, reordering or inserting enum constants changes what
 * already-stored numbers decode to. Reading back does not throw on an unknown number: an
 * out-of-range value decodes to a fixed fallback constant for each enum, and the nullable variants
 * pass null through unchanged.
 */
package app.database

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
    @JvmStatic
    fun userIdProgramTypeToInt(value: UserIdProgramType): Int = value.ordinal

    @JvmStatic
    fun menuItemPrintDisplayToInt(value: MenuItemPrintDisplay): Int = value.ordinal

    @JvmStatic
    fun orderProviderTypeToInt(value: OrderProviderType): Int = value.ordinal

    @JvmStatic
    fun orderStatusToInt(value: OrderStatus): Int = value.ordinal

    /**
     * Stored as a Byte, so an ordinal above 127 would wrap to a negative number.
     */
    @JvmStatic
    fun receiptPaymentTypeToByte(value: ReceiptPaymentType): Byte = value.ordinal.toByte()

    @JvmStatic
    fun printStatusToInt(value: PrintStatus): Int = value.ordinal

    @JvmStatic
    fun receiptInvoiceTypeToInt(value: ReceiptInvoiceType): Int = value.ordinal

    /**
     * A null type is stored as null rather than as an ordinal.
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
     * The Long is read as milliseconds since the epoch; null stays null.
     */
    @JvmStatic
    fun longToDate(l: Long?): Date? = l?.let { Date(it) }

    /**
     * getOrNull turns a negative or too-large number into null, so for example 99 or -1 decodes to
     * EMPLOYEE instead of throwing.
     */
    @JvmStatic
    fun intToUserIdProgramType(i: Int): UserIdProgramType = UserIdProgramType.entries.getOrNull(i) ?: UserIdProgramType.EMPLOYEE

    @JvmStatic
    fun intToMenuItemOffer(i: Int): MenuItemOffer = MenuItemOffer.entries.getOrNull(i) ?: MenuItemOffer.NONE

    @JvmStatic
    fun intToMenuItemPrintDisplay(i: Int): MenuItemPrintDisplay = MenuItemPrintDisplay.entries.getOrNull(i) ?: MenuItemPrintDisplay.DEFAULT

    @JvmStatic
    fun intToOrderProviderType(i: Int): OrderProviderType = OrderProviderType.entries.getOrNull(i) ?: OrderProviderType.REGULAR

    @JvmStatic
    fun intToOrderStatus(i: Int): OrderStatus = OrderStatus.entries.getOrNull(i) ?: OrderStatus.FINISHED

    /**
     * The Byte is widened to Int before the lookup; a negative byte falls back to GOODS.
     */
    @JvmStatic
    fun byteToProductionCategoryType(b: Byte): ProductionCategoryType = ProductionCategoryType.entries.getOrNull(b.toInt()) ?: ProductionCategoryType.GOODS

    @JvmStatic
    fun intToReceiptInvoiceType(i: Int): ReceiptInvoiceType = ReceiptInvoiceType.entries.getOrNull(i) ?: ReceiptInvoiceType.NONE

    /**
     * Null stays null, while a non-null number with no matching constant becomes IN_RESTAURANT.
     */
    @JvmStatic
    fun integerToReceiptOrderType(integer: Int?): ReceiptOrderType? =
        integer?.let {
            ReceiptOrderType.entries.getOrNull(integer) ?: ReceiptOrderType.IN_RESTAURANT
        }

    @JvmStatic
    fun intToReceiptStatus(i: Int): ReceiptStatus = ReceiptStatus.entries.getOrNull(i) ?: ReceiptStatus.CANCELED

    @JvmStatic
    fun intToRole(i: Int): Role = Role.entries.getOrNull(i) ?: Role.NONE

    /**
     * valueOf needs the exact, case-sensitive constant name; any other string, such as a lowercase
     * one, decodes to FREE.
     */
    @JvmStatic
    fun stringToSubscription(value: String): Subscription = try { Subscription.valueOf(value) } catch (e: Exception) { Subscription.FREE }

    @JvmStatic
    fun intToSyncNetworkType(i: Int): SyncNetworkType = SyncNetworkType.entries.getOrNull(i) ?: SyncNetworkType.NONE

    @JvmStatic
    fun intToUnitOfMeasure(i: Int): UnitOfMeasure = UnitOfMeasure.entries.getOrNull(i) ?: UnitOfMeasure.GRAM

    /**
     * Like integerToReceiptOrderType: null passes through and an unknown number becomes NONE.
     */
    @JvmStatic
    fun integerToUserIdProgramAccess(i: Int?): UserIdProgramAccess? = i?.let{ UserIdProgramAccess.entries.getOrNull(it) ?: UserIdProgramAccess.NONE }
}
