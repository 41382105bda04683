/*
 * Builds a complete config map: every RestaurantConfigType first gets a fresh default entry, then
 * each stored config replaces the default for its type, with the later of two stored configs of
 * one type winning.
 */
package app.pos

import app.util2.nextId
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

class ConfigMapper(private val count: Int) : (List<RestaurantConfig>) -> Map<RestaurantConfigType, RestaurantConfig> {

    override fun invoke(configs: List<RestaurantConfig>): Map<RestaurantConfigType, RestaurantConfig> =
            mutableMapOf<RestaurantConfigType, RestaurantConfig>().apply {
                for (s in RestaurantConfigType.values())
                    put(s, RestaurantConfig(nextId(), 0, s, s.defaultValue))
                for (h in configs)
                    put(h.config, h)
            }
}
