package app.sorting

import app.orders.OrdersGroup

/** A receipt's order groups in the order of their status (ordering, ordered, ... canceled). */
internal class ItemComparator : Comparator<OrdersGroup> {
    override fun compare(o1: OrdersGroup, o2: OrdersGroup): Int = o1.status.compareTo(o2.status)
}
