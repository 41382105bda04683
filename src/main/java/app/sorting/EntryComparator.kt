package app.sorting

import mk.ebar.management.data.model.Order

/** A receipt's orders of one status, oldest first (as OrderDao lists them: ORDER BY created). */
class EntryComparator : Comparator<Order> {
    override fun compare(o1: Order, o2: Order): Int = compareValues(o1.created, o2.created)
}
