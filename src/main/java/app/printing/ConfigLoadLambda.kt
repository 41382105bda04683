/*
 * Callback that switches on kind. Kind 0 turns a list of stored restaurant configs into a complete
 * map and hands it to a FiscalPrinter through pendingValue. Kind 1 shows an exception's message as
 * a toast on a Fragment. Every kind returns Unit.
 */
package app.printing

import android.widget.Toast
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import app.util2.AppUtils
import androidx.fragment.app.Fragment

/**
 * Kind 0 builds the config map for FiscalPrinter. Kind 1 toasts an exception. Other kinds return Unit.
 */
class ConfigLoadLambda(
    val owner: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?{
        when (kind){
            0-> {
                val restaurantConfigs = p1 as List<RestaurantConfig>?
                val configMap = LinkedHashMap<RestaurantConfigType, RestaurantConfig>()
                // Every config type starts with a fresh default entry, so the map has one key per
                // type even when the list is null or empty.
                for (dtl in RestaurantConfigType.values()) {
                    configMap[dtl] = RestaurantConfig(AppUtils.nextId(), 0L, dtl, dtl.defaultValue)
                }
                if (restaurantConfigs != null) {
                    for (config in restaurantConfigs) {
                        // A stored config replaces that type's default. If two configs share a
                        // type, the later one in the list wins. The LinkedHashMap keeps the enum
                        // order.
                        configMap[config.config] = config
                    }
                }
                owner as FiscalPrinter
                owner.pendingValue = configMap
                return Unit
            }
            1 -> {
                val ex = p1 as Exception
                owner as Fragment
                // An exception with no message shows the literal "Error" instead.
                Toast.makeText(owner.requireContext(), ex.message ?: "Error", Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> return Unit
        }
    }
}
