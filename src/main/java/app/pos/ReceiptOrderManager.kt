/*
 * Closes receipts, settles identification balances, moves orders to their next status and numbers
 * orders, using the database, configs and container from BaseRepository. Printing goes from
 * printReceipt to closeReceipt, which starts CloseReceiptCoroutine through
 * AppUtils.launchOnIoNamed. That coroutine then calls settleReceipt, so the toast does not wait
 * for settlement. nextOrderStatus loads an order's departments and hands them to
 * resolveOrderStatus. The companion's helpers start status changes as named tasks.
 */
package app.pos

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import math.MathUtil
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.closeReceiptChangeEmployee
import mk.ebar.management.data.model.dontPrintSelfInvoiceReceipt
import mk.ebar.management.data.model.orderDeliveryStateEnabled
import mk.ebar.management.data.model.orderProductionStateEnabled
import mk.ebar.management.data.model.identification.IdentificationAction
import mk.ebar.management.data.model.identification.IdentificationLog
import app.util2.AppUtils

abstract class ReceiptOrderManager(
    context: Context,
    container: RestaurantSyncController,
) : BaseRepository(context, container) {

    fun printReceipt(
        receipt: Receipt,
        employeeId: Long,
        posId: Long,
    ) {
        // The receipt is closed as non-final with no print when the acting employee is its
        // commissioner and the dontPrintSelfInvoiceReceipt config is on. A null commissioner
        // always takes the final path below.
        if (receipt.commissionerId != null && receipt.commissionerId == employeeId) {
            if (
                configs.value
                    ?.dontPrintSelfInvoiceReceipt() == true
            ) {
                closeReceipt(
                    receipt, posId, false
                )
                Toast.makeText(
                    context, "Сметката е затворена", Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        closeReceipt(receipt, posId, true)
        Toast.makeText(
            context, "Се печати маркер-сметка...", Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Starts the work and returns without waiting for settlement.
     */
    open fun closeReceipt(
        receipt: Receipt, posId: Long, isFinal: Boolean,
    ) = AppUtils.launchOnIoNamed("closePosReceipt", CloseReceiptCoroutine(this, receipt, posId, isFinal))

    /**
     * The steps run in a fixed order: number the receipt, charge the pending payments, close the
     * receipt, then let credit orders top up balances.
     */
    fun settleReceipt(receipt: Receipt, posId: Long, isFinal: Boolean) {
        // Assign the next receipt number of the POS only if the receipt has none yet
        if (receipt.receiptNum <= 0) {
            // This local posId is looked up from the receipt and device key and hides the
            // parameter only inside this block. A result of 0 leaves the receipt unnumbered;
            // otherwise a last number of 41 gives 42.
            val posId = database.receiptDao()
                .getPosId(receipt.id, container.deviceKey)

            val receiptNumber = if (posId == 0L) 0
            else
                database.receiptDao().getLastReceiptNumber(posId) + 1

            if (receiptNumber > 0) {
                database.receiptDao()
                    .setReceiptNum(receipt.id, receiptNumber)
            }
        }

        // Charge the not yet applied payments to their identifications
        val paymentsToLog = database.receiptPaymentDao()
            .getNotAppliedByReceiptId(receipt.id)

        paymentsToLog.forEach { payment ->
            payment.identificationId?.let { identificationId ->
                val amountInt = MathUtil.roundToInt(payment.amount * 100)
                database.identificationDao()
                    .updateAmount(identificationId, -amountInt)
                // Marking the payment applied stops a later settlement of the same receipt from
                // charging it again.
                database.receiptPaymentDao()
                    .setApplied(payment.id)
                database.identificationLogDao().insert(
                    IdentificationLog(
                        identificationId = identificationId,
                        action = IdentificationAction.PAY_FINISH,
                        deviceUUID = container.uuidDeviceId,
                        userId = posId,
                        details = "R:${receipt.id},A:$amountInt"
                    )
                )
            }
        }

        // With closeReceiptChangeEmployee on, the closing POS is also passed as the new employee,
        // and the change from receipt.employeeId is logged.
        if (configs.value.closeReceiptChangeEmployee()) {
            database.receiptDao()
                .closeReceipt(database, receipt.id,
                    isFinal, posId, posId
                )
            container.logReceipt(
                event = ReceiptEventType.RECEIPT_EMPLOYEE,
                receiptId = receipt.id,
                newValue = posId,
                valueBefore = receipt.employeeId
            )
        } else {
            database.receiptDao()
                .closeReceipt(database, receipt.id,
                    isFinal, posId
                )
        }

        // Credit orders top up the identification they reference
        val creditOrders = database.orderDao()
            .getByReceipt(receipt.id, OrderProviderType.CREDIT)

        creditOrders.forEach { order ->
            order.reference?.let { AppUtils.nonZeroOrNull(it) }?.let { identId ->
                val totalPrice = database.orderItemDao()
                    .getByOrderId(order.id).sumOf { it.price }
                val amountInt = MathUtil.roundToInt(totalPrice * 100)
                database.identificationDao()
                    .updateAmount(identId, amountInt)
                database.identificationLogDao().insert(
                    IdentificationLog(
                        identificationId = identId,
                        action = IdentificationAction.RECHARGE_FINISH,
                        deviceUUID = container.uuidDeviceId,
                        userId = posId,
                        details = "R:${receipt.id},O:${order.id},A:$amountInt"
                    )
                )
            }
        }
    }

    /**
     * Next status after [status], skipping the states that none of the
     * departments (or, without departments, the restaurant config) use.
     */
    fun resolveOrderStatus(
        departments: List<ProductionDepartment>?,
        status: OrderStatus,
    ): OrderStatus {
        // The checks run in enum order, so the first later state that is in use wins. The ORDERED
        // step needs departments; the PREPARING and READY steps fall back to config when
        // departments is null. For example, from ORDERED with no production department but one
        // delivery department, the result is READY.
        if (status < OrderStatus.ORDERED &&
            departments?.any { it.preparing } == true
        )
            return OrderStatus.ORDERED

        if (status < OrderStatus.PREPARING &&
            (departments?.any { it.production }
                ?: (
                    configs.value
                ).orderProductionStateEnabled())
        )
            return OrderStatus.PREPARING

        if (status < OrderStatus.READY &&
            (departments?.any { it.delivery }
                ?: (
                    configs.value
                ).orderDeliveryStateEnabled())
        )
            return OrderStatus.READY

        return OrderStatus.FINISHED
    }

    /** Loads the order's departments and resolves the next status with [resolveOrderStatus]. */
    fun nextOrderStatus(
        orderId: Long,
        status: OrderStatus,
    ): OrderStatus {
        // READY would resolve to FINISHED anyway, and returning early skips the department query.
        if (status == OrderStatus.READY) {
            return OrderStatus.FINISHED
        }
        // An empty department list is turned into null so that the config fallback applies.
        return resolveOrderStatus(
            AppUtils.nonEmptyOrNull(
                database.orderDao()
                    .getProductionDepartmentsByOrderId(orderId)
            ),
            status
        )
    }

    fun nextOrderNumber(posId: Long): Int {
        val restaurantId = database.receiptDao()
            .getRestaurantId(posId, container.deviceKey)

        var orderNum = 0

        // A restaurant id of 0 or less gives order number 0. Otherwise only orders after the
        // previousFiveAmFromNow cutoff count, so a last number of 17 gives 18.
        if (restaurantId > 0) {
            orderNum = 1 + database.orderDao()
                .getLastOrderNumber(
                    restaurantId,
                    container.deviceKey,
                    AppUtils.previousFiveAmFromNow()
                )
        }

        return orderNum
    }

    companion object {
        /**
         * This Handler is bound to the main looper, for posting work back to the UI thread.
         */
        @JvmField
        val mainHandler =
            Handler(Looper.getMainLooper())

        /**
         * Both helpers return at once and run their task in a named coroutine.
         */
        @JvmStatic
        fun changeOrderStatus(
            repo: ReceiptOrderManager,
            order: Order,
            status: OrderStatus,
        ) {
            AppUtils.launchOnIoNamed("changeOrderStatus") { UpdateOrderStatusTask(repo, order, status)() }
        }

        @JvmStatic
        fun changeOrdersStatus(
            repo: ReceiptOrderManager,
            orders: List<Order>,
            status: OrderStatus,
        ) {
            AppUtils.launchOnIoNamed("changeOrdersStatus") { BulkUpdateOrdersTask(repo, orders, status)() }
        }
    }
}
