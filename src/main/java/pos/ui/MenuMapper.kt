/*
 * Converts values for the menu's observed data according to kind: kind 0 wraps each MenuItem in a
 * SearchMenuItem, kind 1 reads whether staff orders are enabled from a config map, and any other
 * kind throws.
 */
package pos.ui

import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.isStaffOrdersEnabled

class MenuMapper(
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * kind selects the conversion. A mismatched input type throws on the cast.
     */
    override fun invoke(o: Any?): Any? {
        return when(kind) {
            0 -> {
                (o as List<MenuItem>).map {
                    SearchMenuItem(it)
                }
            }
            1 -> {
                (o as Map<RestaurantConfigType, RestaurantConfig>?).isStaffOrdersEnabled()
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
