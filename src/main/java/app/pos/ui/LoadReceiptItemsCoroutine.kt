package app.pos.ui

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ReceiptStatus

internal class LoadReceiptItemsCoroutine(
    private val vm: ReceiptViewModel,
    private val message: Long,
    private val hasAddress: Boolean
) {

    fun run() {
        val vm: ReceiptViewModel = vm
        val rdao = vm.database.receiptDao()
        val sid: Long = this.message
        // An unknown receipt id leaves vm.receipt and vm.items unchanged.
        val bill = rdao.getById(sid) ?: return
        vm.receipt = bill

        val d = vm.database
        val genericIds: List<Order>
        // With hasAddress, orders are loaded recursively against vm.database. Otherwise only
        // orders directly on the receipt are loaded.
        if (hasAddress) {
            genericIds = d.orderDao().getByReceiptRecursive(vm.database, sid)
        } else genericIds = d.orderDao().getByReceipt(sid)

        // Open receipts show every ordered item, closed ones only finished items
        val e: List<Order>
        if (vm.receipt.status == ReceiptStatus.OPEN) {
            e = genericIds.filter { it.status > OrderStatus.ORDERING }
        } else {
            e = genericIds.filter { it.status == OrderStatus.FINISHED }
        }
        val key = vm.items
        // Every item starts with a split quantity of 0.0, i.e. unselected.
        key.postValue(e.map { SplitReceiptItem(it, MutableLiveData(0.0)) })
    }
}
