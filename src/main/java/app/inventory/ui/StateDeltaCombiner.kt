/*
 * Combines two values by mode. Mode 0 gives the second counter item's state minus the first's, or
 * null if either is missing. Any other mode returns the second Float only when the first equals
 * 2.0f, and otherwise the first.
 */
package app.inventory.ui

import mk.ebar.management.data.model.InventoryCounterItem

internal class StateDeltaCombiner(val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                // Difference between the states of two counter items
                val item1 = first as InventoryCounterItem?
                val item2 = second as InventoryCounterItem?
                return if (item1 != null && item2 != null) {
                    item2.state - item1.state
                } else null
            }
        }
        // For example, (2.0f, 5.0f) gives 5.0f and (1.0f, 5.0f) gives 1.0f.
        val value1 = first as Float?
        val value2 = second as Float?
        return if (value1 == 2.0f) value2 else value1
    }
}
