/*
 * Only kind 1 does any work, and every other kind throws IllegalArgumentException. The activity
 * and restaurant are captured at construction, and the employee profile arrives as the argument.
 * If the profile's role is at least shift manager, it opens the restaurant settings screen for
 * that restaurant; otherwise it shows an access-denied toast.
 */
package app.orders

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.Role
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
        when (kind) {
            1 -> {
                val restaurant = second as Restaurant
                val profile = hD as EmployeeProfile
                val activity = first as FragmentActivity
                // Example: a role ranked below SHIFT_MANAGER never builds the intent and only sees
                // the toast.
                if (profile.employee.role.isAtLeast(Role.SHIFT_MANAGER)) {
                    // Any exception while building or starting the intent is swallowed, so a
                    // failed launch leaves the user on the current screen with no message.
                    try {
                        val intent = Intent(activity, RestaurantSettingsActivity::class.java)
                        // The settings screen receives the restaurant only as its id, under the
                        // "restaurant_id" extra.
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

            else -> throw IllegalArgumentException("kind")
        }
    }
}
