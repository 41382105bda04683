package app.orderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.employees.ui.ActionLambda2
import app.pos.OrderViewModel
import mk.ebar.management.data.model.ReceiptOrders

/**
 * The POS's active receipts with their orders, following the signed-in employee: an employee sees their
 * own, a manager all of the POS (ActionLambda2 kind 2 picks the query).
 */
class OrderListViewModel(val orderViewModel: OrderViewModel) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val orders: LiveData<List<ReceiptOrders>> =
        orderViewModel.profile.switchMap { ActionLambda2(orderViewModel, 2)(it) as LiveData<List<ReceiptOrders>> }
}
