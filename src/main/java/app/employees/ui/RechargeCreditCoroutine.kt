/*
 * Records a credit top-up of amountCents on a card's program as a finished sale. It ensures a
 * credit virtual table exists and creates a cash receipt for the card's user and commissioner. It
 * then makes sure a CREDITS production category, a production department linked to the POS and a
 * credit product exist, creating each one that is missing. One order with a single item priced at
 * amountCents / 100 is built through the manager and inserted with FINISHED status, CREDIT
 * provider and the identification id as reference. A RECHARGE IdentificationLog entry follows, and
 * the table and receipt ids are returned.
 */
package app.employees.ui

import app.crash.CrashReporter
import app.util2.AppUtils

import kotlinx.coroutines.delay

import mk.ebar.management.R
import mk.ebar.management.data.model.MenuItemPrintDisplay
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.PosProduction
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ProductionCategoryType
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.VirtualTableType
import mk.ebar.management.data.model.localized
import mk.ebar.management.data.model.identification.IdentificationAction
import mk.ebar.management.data.model.identification.IdentificationLog
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram
import mk.ebar.management.utils.LocalizedException

class RechargeCreditCoroutine(
    private val dialog: RfidCardDialog,
    private val posId: Long,
    private val identificationProgram: IdentificationUserIdProgram,
    private val employeeId: Long,
    private val owner: IdentificationDialogFragment,
    private val restaurantId: Long,
    private val amountCents: Int,
    private val identificationId: Long
) {
    /**
     * Suspends, so it must be called from a coroutine. The returned pair is (virtual table id, new
     * receipt id).
     */
    suspend fun run(): Pair<Long, Long> {
        // make sure a virtual table for credits exists
        val tableId = dialog.scope.manager.getOrCreateVirtualTable(posId, VirtualTableType.CREDIT)
        // need a receipt, order, orderitem

        val userId = identificationProgram.userId
        // The program's commissioner goes onto the receipt next to the card's user as customer.
        val commissionerId = identificationProgram.commissionerId
        val receipt = Receipt(
            employeeId = employeeId,
            customerId = userId,
            commissionerId = commissionerId,
            tableId = tableId, // virtual table
            orderType = ReceiptOrderType.IN_RESTAURANT,
            invoiceType = ReceiptInvoiceType.CASH
        )
        // The id returned by insert becomes the order's receiptId below.
        val createdReceiptId = dialog.scope.database.receiptDao().insert(receipt)
        // Throws when no tax type exists. A newly created category uses this first tax type for
        // all three of its tax fields.
        val taxTypeId = dialog.scope.database.taxTypeDao().getFirst()?.id ?: throw Exception("Tax types not configured")
        // if there is no credits category, create it
        val category = dialog.scope.database.productionCategoryDao().getByType(ProductionCategoryType.CREDITS)
            ?: ProductionCategory(
                0L,
                owner.getDatabase().translationDao().insert(Translation.create("Кредити")),
                restaurantId,
                taxTypeId,
                taxTypeId,
                taxTypeId,
                ProductionCategoryType.CREDITS
            ).also {
                dialog.scope.database.productionCategoryDao().insert(it)
            }
        // if there is no production department for the pos, make one
        val pp = dialog.scope.database.posProductionDao().getProductionDepartments(posId, category.id)
        // A department is created only when the POS has none for the credit category. It takes any
        // warehouse of the restaurant.
        if(pp == null) {
            val department = ProductionDepartment(
                0L,
                owner.getDatabase().translationDao().insert(Translation.create("Картици")),
                restaurantId,
                category.id,
                dialog.scope.database.warehouseDao().getAnyIdByRestaurantId(restaurantId)
            )
            // The new department is then tied to the POS through a PosProduction row.
            dialog.scope.database.productionDepartmentDao().insert(department)

            // many to many relationship between pos and production departments
            dialog.scope.database.posProductionDao().insert(PosProduction(posId, department.id))
        }


        // create a product connected to credits category
        val creditItem = dialog.scope.database.productDao().getByCategory(category.id)
            ?: Product(
                restaurantId = restaurantId,
                productionCategoryId = category.id,
                name = "Кредит",
                price = 1.0,
                active = false
            ).also {
                // A created product starts inactive with price 1.0. The price actually charged is
                // set per recharge on a copy.
                dialog.scope.database.productDao().insert(it)
            }
        // set proper credit amount based on input
        val creditItemCredited = creditItem.copy(price = amountCents.toDouble() / 100)
        // now create a single order
        val manager = dialog.scope.manager
        // The copied product carries price amountCents / 100 as a Double, so 2550 cents gives
        // 25.5.
        val orderToMake = try {
            val order = Order(
                userId = identificationProgram.userId,
                employeeId = employeeId,
                receiptId = createdReceiptId,
                quantity = 1.0,
                printable = MenuItemPrintDisplay.DEFAULT
            )
            // Uses the manager's active POS, which can differ from posId. A zero id raises a
            // localized error, as does an active POS with no department for the credit category.
            val pos = AppUtils.nonZeroOrNull(manager.activePosId)
                ?: throw LocalizedException(R.string.error_no_active_pos, "error_no_active_pos")
            // production department of the active pos for the credit category
            val department = manager.database.posProductionDao().getProductionDepartmentsByPosId(pos).find { productionDepartment ->
                productionDepartment.productionCategoryId == creditItemCredited.productionCategoryId
            } ?: throw LocalizedException(R.string.error_no_production_department_for_category,
                "error_no_production_department_for_category",
                manager.database.productionCategoryDao().getById(creditItemCredited.productionCategoryId).name
                    .localized(manager.database))
            // The order holds exactly one item, built by createOrderItem for the active POS and
            // the matched department.
            val items = listOf(manager.createOrderItem(pos, order, department, creditItemCredited))
            order.items = items
            order.optionsAvailable = false
            order.displayText = manager.buildDisplayText(order, items)
            order
        } catch (e: Exception) {
            // Any failure while building the order is reported to CrashReporter and rethrown, so
            // nothing after this block runs and the caller still sees the exception.
            CrashReporter.getInstance().recordException(e)
            throw e
        }
        // The order copy is marked FINISHED with CREDIT provider, and its reference is the
        // identification id, which links the sale to the card.
        dialog.scope.database.receiptDao().insert(
            orderToMake.copy(
                status = OrderStatus.FINISHED,
                provider = OrderProviderType.CREDIT,
                reference = identificationId
            )
        )

        // Inserts the single item set on the order above.
        orderToMake.items?.forEach {
            dialog.scope.database.orderItemDao().insert(it)
        }
        // details records the order id and the amount in cents, for example order 42 with 2550
        // cents gives "O:42,A:2550".
        owner.getDatabase().identificationLogDao().insert(
            IdentificationLog(
                identificationId = identificationId,
                deviceId = dialog.scope.app.uuidDeviceId,
                employeeId = employeeId,
                action = IdentificationAction.RECHARGE,
                details = "O:"+orderToMake.id+",A:"+amountCents
            )
        )

        // Suspends for half a second without blocking the thread before returning.
        delay(500)
        return Pair(tableId, createdReceiptId)
    }
}
