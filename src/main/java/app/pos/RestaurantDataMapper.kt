/*
 * Converts query results according to mode. Mode 0 turns a list of stored restaurant configs into
 * a map with one entry per config type, where defaults fill any type that has no stored row. Mode
 * 1 turns business customers into search options. Other modes throw IllegalArgumentException.
 */
package app.pos

import app.customersearch.CustomerType
import app.customersearch.SearchItem
import app.customersearch.SearchOption
import app.util2.AppUtils
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import java.util.ArrayList
import java.util.LinkedHashMap

class RestaurantDataMapper(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val configs = value as List<RestaurantConfig>
                // A LinkedHashMap keeps the enum's declaration order, because the defaults go in
                // first and a replaced entry keeps its position.
                val map: MutableMap<RestaurantConfigType, RestaurantConfig> = LinkedHashMap()
                // A default entry for every type, replaced by the stored configs
                for (type in RestaurantConfigType.values()) {
                    // Each default gets a newly generated id, 0L as its second argument and the
                    // type's own default value.
                    map[type] = RestaurantConfig(AppUtils.generateId(), 0L, type, type.defaultValue)
                }
                for (config in configs) {
                    // A config with a type already stored overwrites the earlier entry, so the
                    // last row of each type wins.
                    map[config.config] = config
                }
                return map
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val customers = value as List<LegalEntityCustomer>
                // Uses the list size as capacity.
                val items = ArrayList<SearchItem>(customers.size)
                for (customer in customers) {
                    // The address fills both detail and address, and the phone goes in extra.
                    items.add(
                        SearchItem(
                            CustomerType.BUSINESS_CUSTOMER,
                            customer.companyName,
                            customer.id,
                            detail = customer.address,
                            address = customer.address,
                            extra = customer.phone
                        )
                    )
                }
                val options = ArrayList<SearchOption>(items.size)
                for (item in items) {
                    options.add(SearchOption(item))
                }
                return options
            }
            else -> throw IllegalArgumentException("kind $mode")
        }
    }
}
