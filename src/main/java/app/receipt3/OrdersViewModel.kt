/*
 * Backs a production orders screen. The department's selected department drives a LiveData of its
 * orders, which ProductionOrderGrouper turns into the DepartmentOrdersGroup lists held in orders.
 * itemListener handles order cards: it cancels an order with a typed reason, advances an order to
 * the department's next status, or lists its items in a dialog, and load errors go to the crash
 * reporter.
 */
package app.receipt3

import android.text.InputType
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.orders.DepartmentOrdersGroup
import app.orders.OrderStatusFilter
import app.orders.ProductionOrdersListener
import app.pos.ProductionViewModel
import app.pos.ReceiptOrderManager
import app.pos.RestaurantSyncController
import app.pos.UpdateOrderStatusTask
import app.ui.dialog.TextInputDialog
import app.util2.AppUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.switchMap
import app.crash.CrashReporter
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.App
import androidx.lifecycle.ViewModelProvider

class OrdersViewModel(val department: ProductionViewModel, repo: RestaurantSyncController) :
    ReceiptViewModel(repo) {

    val status = MutableLiveData(OrderStatusFilter.DEFAULT)

    /** The display's filter under the name the activity's spinner uses (R.array.order_status order). */
    val viewMode: LiveData<OrderStatusFilter> get() = status

    fun setViewMode(index: Int) {
        // index must be a valid OrderStatusFilter ordinal; entries[index] throws for any value
        // outside 0 until entries.size.
        status.value = OrderStatusFilter.entries[index]
    }


    val orders: MediatorLiveData<List<DepartmentOrdersGroup>>

    init {

        // switchMap swaps the observed DAO query whenever the department changes. A null
        // department yields an empty list instead of a query.
        val departmentsOrders = department.departments.switchMap { d ->
            d?.let { department.database.orderDao().getFromAbsoluteTimeLiveData(it.id) } ?: MutableLiveData(emptyList())
        }

        val grouper = ProductionOrderGrouper(this@OrdersViewModel)
        orders = MediatorLiveData<List<DepartmentOrdersGroup>>().apply {
            // The grouper gets the current grouped value together with the new orders, and each
            // emission replaces value with its result.
            addSource(departmentsOrders) { value = grouper(value, it) }
        }

    }

    fun hasOrderedItems(): Boolean {
        // Returns true at the first order with status ORDERED in any group's loaded orders. A null
        // or empty list at either level counts as having no orders.
        orders.value?.let { ordersGroup ->
            if (ordersGroup.isNotEmpty()) {
                for (orders in ordersGroup) {
                    orders.orders.value?.let { ordersData ->
                        if (ordersData.isNotEmpty()) {
                            for (order in ordersData)
                                if (order.status == OrderStatus.ORDERED) {
                                    return true
                                }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Puts the newest day first, then the higher order number first. The key is whole days in time
     * times 10000 plus orderNum: day 2 with orderNum 7 gives 20007, which sorts ahead of day 1
     * with orderNum 9999 at 19999. An orderNum of 10000 or more reaches into the next day's range.
     */
    internal class DayTimeComparator : Comparator<DepartmentOrdersGroup> {
        override fun compare(o1: DepartmentOrdersGroup, o2: DepartmentOrdersGroup): Int {
            // 86400000 ms = one day
            return compareValues(
                (o2.time / 86400000).toInt() * 10000 + o2.orderNum,
                (o1.time / 86400000).toInt() * 10000 + o1.orderNum
            )
        }
    }


    /**
     * Newest created first.
     */
    internal class CreatedDescComparator : Comparator<Order> {
        override fun compare(o1: Order, o2: Order): Int {
            return compareValues(o2.created, o1.created)
        }
    }


    val itemListener = object : ProductionOrdersListener {
        override fun onItemCancelClick(
            item: Order,
            buttonReady: View,
            buttonCancel: View
        ) {

            // The status changes only after a reason is entered. Both buttons are hidden first,
            // then the CANCELED update is launched with the reason as its comment.
            TextInputDialog(
                buttonReady.context,
                title = mk.ebar.management.R.string.order_cancel,
                hint = mk.ebar.management.R.string.order_cancel_reason,
                inputType = InputType.TYPE_CLASS_TEXT
            ) {
                buttonReady.visibility = View.GONE
                buttonCancel.visibility = View.GONE
                AppUtils.launchOnIoNamed(
                    "changeOrderStatus", UpdateOrderStatusTask(
                        department = department, order = item,
                        status = OrderStatus.CANCELED, comment = it
                    )
                )
            }
        }

        override fun onItemClick(view: View, item: UniqueItem) {
            val order = item as Order
            // Loads the order's items for order.id with getByOrderIdRecursive, then lists them in
            // a dialog on the view's context; failures are sent to the crash reporter.
            AppUtils.asyncInViewModel(this@OrdersViewModel) {
                database.orderItemDao.getByOrderIdRecursive(database, order.id)
            }.onSuccess(onReceiptLoaded(order, view))
                .onError { error -> logException(error) }.start()
        }

        override fun onItemReadyClick(
            view: View,
            item: Order,
            cancelButton: View
        ) {
            // Hides both buttons, then moves the order to whatever nextOrderStatus returns for its
            // id and current status.
            view.visibility = View.GONE
            cancelButton.visibility = View.GONE
            AppUtils.launchInViewModelAuto(this@OrdersViewModel) {
                ReceiptOrderManager.changeOrderStatus(
                    department,
                    item,
                    department.nextOrderStatus(
                        item.id,
                        item.status
                    )
                )

            }
        }

        override fun release() {

        }
    }

    /** Shows the order's items (name and quantity) once they are loaded. */
    private fun onReceiptLoaded(order: Order, view: View): (List<OrderItem>) -> Unit = { items ->
        AlertDialog.Builder(view.context)
            .setTitle("#${order.orderNum}")
            .setItems(items.map { "${AppUtils.toDisplayNumber(it.quantity)} x ${it.productName}" }.toTypedArray(), null)
            .create().show()
    }

    private fun logException(error: Exception) = CrashReporter.getInstance().recordException(error)

    companion object {
        // Factory is a getter, so each access reads App.viewModelFactory again.
        val Factory: ViewModelProvider.Factory get() = App.viewModelFactory
    }
}
