/*
 * Behaviour depends on kind. Kind 0 turns a list of stored configs into a map that covers every
 * RestaurantConfigType. Any other kind reports its argument as an exception.
 */
package app.pos

import app.crash.CrashReporter
import app.util2.AppUtils
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

class RestaurantConfigMapper(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val items = p1 as List<RestaurantConfig>
                // Each type first gets a default entry with a fresh id and restaurantId 0, so
                // every key exists even when the list is empty.
                return RestaurantConfigType.entries.associateWith { c ->
                    RestaurantConfig(
                        id = AppUtils.nextId(),
                        restaurantId = 0L,
                        value = c.defaultValue,
                        config = c
                    )
                }.toMutableMap<RestaurantConfigType, RestaurantConfig>().apply {
                    // Stored items replace the defaults; if two items share a type, the later one
                    // wins.
                    items.forEach { item ->
                        put(item.config, item)
                    }
                }
            }
            else -> {
                // The argument must be an Exception, or this cast throws.
                CrashReporter.instance.trackException(p1 as Exception)
                return Unit
            }
        }
    }
}
