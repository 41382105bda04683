package app.orders

import android.content.Intent
import android.util.Log
import app.crash.CrashReporter
import app.pos.ui2.RestaurantFragment
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.ProductionOrdersActivity

/**
 * Two callbacks chosen by type: 0 toggles ticket-printer table observation, any other type opens
 * production orders for a restaurant.
 */
class PosOrdersViewModel_refreshRestaurantData_otherDB(private val owner: Any?, private val type: Int, private val id: Long) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val dataChanged = value as Boolean?
                Log.d("OrdersActivity", "WMT: Refresh Start-Ticket-Printer-Service worker ($dataChanged)")
                val activity = owner as PoSOrdersActivity
                // A null or false result stops observation; only true starts it.
                if (dataChanged == true) {
                    // Observation is checked every 100 ms and is gated by
                    // ProductionDepartmentCheck against the listed tables.
                    activity.startTicketPrinterWorker.value.observeTables(100L, ProductionDepartmentCheck(activity, id), activity.viewModel.database, "ProductionDepartment", "Pos")
                } else {
                    activity.startTicketPrinterWorker.value.stopObserving()
                }
            }
            else -> {
                val restaurantId = value as Long?
                val fragment = owner as RestaurantFragment
                // A null or 0 restaurant id is treated as no restaurant, so the saved production
                // department is reset to 0.
                if (restaurantId != null && restaurantId != 0L) {
                    try {
                        val context = fragment.requireContext()
                        val intent = Intent(context, ProductionOrdersActivity::class.java)
                        intent.putExtra("production_department_id", id)
                        intent.putExtra("restaurant_id", restaurantId)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                } else {
                    fragment.viewModel.preferences.productionDepartment().set(0L)
                }
            }
        }

    }

}

/** Callers name this class after its file. */
typealias ProductionSyncLambda = PosOrdersViewModel_refreshRestaurantData_otherDB
