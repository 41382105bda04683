/*
 * Holds the state of the order edit dialog: loadOrder picks the order from a receipt and wires the
 * table, the order's items and the menu's product groups into live sources, which groupsLive
 * combines through OrderItemGrouper. saveGroupItems links items to the main product of their
 * production department and writes the edited items back through the POS model's updateOrder. The
 * live sources fill only after loadOrder, and saveGroupItems does nothing until an order is
 * loaded.
 */
package app.order.edit

import app.database.SwitchableLiveData
import app.pos.CopyOrderFunction
import app.pos.GroupItemSortKeySelector
import app.pos.GroupSortKeySelector
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.util2.combineTwo
import app.util2.distinct
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.MenuItemGroupWithItems
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.localizeLocalizableList
import mk.ebar.management.data.model.loadProducts

class OrderEditViewModel(
    pos: OrderViewModel,
    repo: RestaurantSyncController
) : BaseViewModel(pos, repo) {

    companion object {

        /**
         * A null list fails and an empty one passes; otherwise every group must have at least its
         * minQuantity selected.
         */
        @JvmStatic
        fun isMinQuantityMet(groupItems: List<GroupOrderItems>?): Boolean {
            groupItems ?: return false
            return groupItems.none { items ->
                items.selectedCount < items.group.group.minQuantity
            }
        }
    }

    var order: Order? = null

    val tables = SwitchableLiveData<RestaurantTable?>()
    val orderItems = SwitchableLiveData<List<OrderItem>>()
    val productGroups = SwitchableLiveData<List<MenuItemGroupWithItems>?>()
    val items = lazy(OrderItemsProvider(this, pos))

    @Throws(Exception::class)
    fun loadOrder(checkId: Long, orderId: Long) {
        // Only the receipt orders already held in the LiveData are searched; if they are not
        // loaded yet, the order is not found and the exception below is thrown.
        val order = pos.getReceiptOrders(checkId).value?.find { (it.id == orderId) }
        if (order != null) {
            this.order = order

            tables.addSource(database.restaurantTableDao().getTableLiveData(orderId).distinct)
            orderItems.addSourceWithMapper(pos.getReceiptOrders(checkId), OrderItemsFinder(orderId))

            // Without a menu item id the groups are looked up for id 0.
            productGroups.addSource(database.menuItemGroupDao().getByMenuItemIdLiveData(this.order?.menuItemId ?: 0L).distinct.localizeLocalizableList(database).loadProducts(database))

        } else {
            throw Exception("Order not found. Receipt: $checkId; Order: $orderId")
        }
    }

    val groupsLive = orderItems.combineTwo(productGroups, OrderItemGrouper(pos))

    /** The names the dialog's binding reads: the groups, the adapter and the order button's listener. */
    val groups get() = groupsLive
    val lazyAdapter get() = items

    /** The order button sends the edited order to its departments. */
    val orderListener = OrderSelectListener { pos.sendOrder(it) }

    fun interface OrderSelectListener {
        fun onOrderSelected(order: Order)
    }

    /**
     * Returns true when no order is loaded and nothing is saved, and false after the update has
     * been sent.
     */
    fun saveGroupItems(groupItems: List<GroupOrderItems>): Boolean {
        val order = order
                ?: return true
        val groups = groupItems.map { it.group }

        // production department id -> id of the main product's order item, carried over to later groups
        val departmentRefs = LinkedHashMap<Long?, Long>()
        // Groups run in sort order and each starts from the department refs of earlier groups, so
        // an item can point to a main product of an earlier group: main item 10 in department 3 of
        // the first group makes a later department-3 item get refOrderItemId 10. An item whose
        // department has no main product with quantity above 0 seen yet gets null.
        for (group in groups.sortedWith(GroupSortKeySelector())) {
            val groupRefs = departmentRefs.toMutableMap()
            for (groupItem in group.items.sortedWith(GroupItemSortKeySelector())) {
                val orderItem = order.items?.find { it.groupItemId == groupItem.id } ?: continue
                if (groupItem.mainProduct) {
                    if (orderItem.quantity > 0.0) {
                        groupRefs[orderItem.productionDepartmentId] = orderItem.id
                        departmentRefs[orderItem.productionDepartmentId] = orderItem.id
                    }
                    continue
                }
                // other items point to the main product of the same department
                orderItem.refOrderItemId = groupRefs[orderItem.productionDepartmentId]
            }
        }

        val itemsToCopy = groupItems.flatMap { groupOrderItems ->
            groupOrderItems.items.mapNotNull { it.orderItem }
        }
        pos.updateOrder(order, CopyOrderFunction(pos, order, ArrayList(itemsToCopy)))
        return false
    }

    class GroupItemDisplayIndexComparator<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as MenuItemGroupItem).displayIndex, (o2 as MenuItemGroupItem).displayIndex)
        }
    }

    class GroupDisplayIndexComparator<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as MenuItemGroupWithItems).group.displayIndex, (o2 as MenuItemGroupWithItems).group.displayIndex)
        }
    }
}
