/*
 * Pairs a restaurant with one of its POS entries and a measured response time in milliseconds; the
 * list id is the POS id, and equality covers all three values.
 */
package app.restaurant

import mk.ebar.management.api.model.PosResponse
import mk.ebar.management.data.model.UniqueItem

class PosItem(val restaurantItem: RestaurantItem, val pos: PosResponse, val time: Long) : UniqueItem {
    override val itemIdCode: Long
        get() = pos.id

    /**
     * Built once at construction, so time 42 gives "42 ms".
     */
    val timeLabel = "$time ms"
    override fun equals(other: Any?) = when (other) {
        is PosItem -> restaurantItem == other.restaurantItem && pos == other.pos && time == other.time
        else -> super.equals(other)
    }

    override fun hashCode() = 31 * (31 * restaurantItem.hashCode() + pos.hashCode()) + time.hashCode()

    override fun toString() = "PosItem(restaurantItem=$restaurantItem, pos=$pos, time=$time)"
}
