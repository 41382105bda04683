/*
 * Turns a view model or a view into a one-argument function whose behaviour is chosen by kind, and
 * always returns Unit.
 */
package app.pos

import android.view.View
import android.widget.Toast
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.utils.LocalizedException

// Kind 0 observes the employees of the profile's user, kind 1 shows an
// exception as a toast.
class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 or 1 throws IllegalArgumentException, and a target or argument of the
     * wrong type fails its cast with ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val owner = target as OrderViewModel
            owner.observeEmployees((arg as EmployeeProfile).profile.userId)
            Unit
        }
        1 -> {
            val view = target as View
            val e = arg as Exception
            val message = if (e is LocalizedException) {
                e.localize(view.context)
            } else {
                e.message
            }
            // When no message text results, no toast is shown.
            if (message != null) Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
