package app.orders

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import app.pos.WorkingTime
import app.util2.AppUtils
import kotlin.jvm.internal.Ref
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.onProductsLoaded
import mk.ebar.management.ui.pos.ProductionOrdersActivity
import mk.ebar.management.ui.settings.manage.RestaurantSettingsActivity

/**
 * Several one-argument functions sharing one class; [kind] selects which one runs.
 */
class CaseFunction2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(hD: Any?): Any? {
        // Only kind 0 uses this flag. The other kinds return their own values.
        var changed = false
        when (kind) {
            0 -> {
                // Kind 0 stores the first working time. A later differing value starts a
                // department restart and returns true.
                val workingTime = hD as WorkingTime
                val ref = first as Ref.ObjectRef<WorkingTime?>
                val previous = ref.element
                if (previous != null && previous != workingTime) {
                    Log.i(
                        "OrdersActivity",
                        "Working time has changed. Restarting..."
                    )
                    AppUtils.launchOnDefault(
                        ProductionOrdersActivity.DepartmentRestartTask(
                            second as ProductionOrdersActivity,
                            workingTime,
                            null
                        )
                    )
                    // The stored value stays unchanged, so later differing values restart again.
                    changed = true
                } else {
                    ref.element = workingTime
                }
                return changed
            }

            1 -> {
                val restaurant = second as Restaurant
                val profile = hD as EmployeeProfile
                val activity = first as FragmentActivity
                // Settings open only for shift managers and higher roles. Lower roles see an
                // access-denied toast instead.
                if (profile.employee.role.isAtLeast(Role.SHIFT_MANAGER)) {
                    // Any exception from starting the settings screen is swallowed, and the tap
                    // then has no effect.
                    try {
                        val intent = Intent(activity, RestaurantSettingsActivity::class.java)
                        intent.putExtra("restaurant_id", restaurant.id)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        // Failure to open the settings screen is ignored
                    }
                } else {
                    Toast.makeText(activity, R.string.access_denied, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }

            else -> {
                // Every kind other than 0 and 1 passes the loaded groups and the database to
                // onProductsLoaded and returns its result.
                val database = second as AppDatabase
                val list = hD as List<MenuItemGroup>
                return onProductsLoaded(first as MediatorLiveData<Any?>, database, list)
            }
        }
    }
}
