/*
 * Holds the live state of one status section of the orders list: its receipt, its orders, an
 * adapter, whether it is shown, and whether cancelling is allowed. Visibility follows the orders
 * list. The cancel flag is recomputed whenever the configs or the signed-in profile change.
 */
package app.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.database.SwitchableLiveData
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.canCancelOrder

internal data class OrdersGroup(
    val orderActionListener: OrderActionsDelegate,
    val status: OrderStatus
) : UniqueItem {
    val receiptLiveData = MutableLiveData<Receipt>()
    val ordersLiveData = MutableLiveData<List<Order>>()
    /**
     * ordersLiveData has no value yet at this point, so the adapter always starts empty.
     */
    val ordersAdapter = OrderListAdapter(items = ordersLiveData.value ?: listOf(), orderActionListener)
    val visibilityLiveData = SwitchableLiveData<Boolean>(3).apply {
        // The group shows while it has orders.
        addSourceWithMapper(ordersLiveData) { !it.isNullOrEmpty() }
    }

    /** Whether the signed-in employee may cancel the group's orders (the restaurant's cancel-order roles). */
    val blockAction: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = Observer<Any?> {
            // One observer serves both sources. A missing profile passes null as the employee.
            value = orderActionListener.posRepository.configs.value.canCancelOrder(orderActionListener.profile.value?.employee)
        }
        addSource(orderActionListener.posRepository.configs, update)
        addSource(orderActionListener.profile, update)
    }

    /**
     * The id is the status ordinal, so the first status gives 0 and two groups with the same
     * status share an id.
     */
    override val itemIdCode: Long
        get() = status.ordinal.toLong()
}
