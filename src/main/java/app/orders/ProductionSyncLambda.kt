/*
 * Takes a restaurant id as its value. For a non-zero id it starts the production orders activity
 * with the department id and the restaurant id. Exceptions raised while starting it are recorded
 * by the crash reporter, not rethrown. A null or zero id instead resets the stored last department
 * to 0.
 */
package app.orders

import android.content.Intent
import app.crash.CrashReporter
import app.pos.ui2.RestaurantFragment
import mk.ebar.management.ui.pos.ProductionOrdersActivity

/**
 * Opens production orders (the kitchen display) of a restaurant.
 */
class PosOrdersViewModel_refreshRestaurantData_otherDB(private val owner: Any?, private val type: Int, private val id: Long) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The only branch is else, so every type code takes this path.
        when (type) {
            else -> {
                val restaurantId = value as Long?
                val fragment = owner as RestaurantFragment
                // A null and a zero id are treated alike, as no restaurant.
                if (restaurantId != null && restaurantId != 0L) {
                    try {
                        // requireContext throws when the fragment is detached, which the catch
                        // below records.
                        val context = fragment.requireContext()
                        val intent = Intent(context, ProductionOrdersActivity::class.java)
                        intent.putExtra("production_department_id", id)
                        intent.putExtra("restaurant_id", restaurantId)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                } else {
                    fragment.createViewModel().syncController.settings.lastDepartment = 0L
                }
            }
        }

    }

}

/** Callers name this class after its file. */
typealias ProductionSyncLambda = PosOrdersViewModel_refreshRestaurantData_otherDB
