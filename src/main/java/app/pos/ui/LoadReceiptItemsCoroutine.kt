package app.pos.ui

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ReceiptStatus

internal class LoadReceiptItemsCoroutine(
    private val vm: ReceiptViewModel,
    private val receiptId: Long,
    private val recursive: Boolean
) {

    fun run() {
        // An unknown receipt id leaves vm.receipt and vm.items unchanged.
        val bill = vm.database.receiptDao().getById(receiptId) ?: return
        vm.receipt = bill

        val database = vm.database
        val orders: List<Order>
        // With recursive, orders are loaded recursively against vm.database. Otherwise only
        // orders directly on the receipt are loaded.
        if (recursive) {
            orders = database.orderDao().getByReceiptRecursive(vm.database, receiptId)
        } else orders = database.orderDao().getByReceipt(receiptId)

        // Open receipts show every ordered item, closed ones only finished items
        val shownOrders: List<Order>
        if (vm.receipt.status == ReceiptStatus.OPEN) {
            shownOrders = orders.filter { it.status > OrderStatus.ORDERING }
        } else {
            shownOrders = orders.filter { it.status == OrderStatus.FINISHED }
        }
        // Every item starts with a split quantity of 0.0, i.e. unselected.
        vm.items.postValue(shownOrders.map { SplitReceiptItem(it, MutableLiveData(0.0)) })
    }
}
