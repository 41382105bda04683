package app.pos

import app.production.EmployeeListFragment
import mk.ebar.management.data.model.EmployeeProfile

/**
 * Callback of a Single; [kind] 4: the signed-in user's employee row in the restaurant becomes the
 * employee list's current user (its role decides the list's manage actions).
 */
class PrintingCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (target as EmployeeListFragment).getCurrentUser().value = value as EmployeeProfile?
        }
    }
}
