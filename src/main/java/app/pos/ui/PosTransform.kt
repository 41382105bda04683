/*
 * A function object chosen by mode: 0 takes a POS list and switches the dashboard's summary
 * through PosListMapper, and 1 loads configs for the POS's restaurant, using id 0 when the POS is
 * null. Other modes throw, and target must have the type its mode casts to.
 */
package app.pos.ui

import androidx.lifecycle.switchMap
import app.pos.RestaurantSyncController
import java.security.Signature
import mk.ebar.management.data.model.Pos

internal class PosTransform(private val target: Any?, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val poss = o as List<*>
                val model = target as DashboardViewModel
                model.summary.switchMap(PosListMapper(0, model, poss))
            }
            1 -> {
                val pos = o as Pos?
                val restaurantId: Long = pos?.restaurantId ?: 0L
                (target as RestaurantSyncController).getRestaurantConfigs(restaurantId)
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
