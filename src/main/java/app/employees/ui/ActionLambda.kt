/*
 * Maps one argument to a result picked by variant. The variants format an id as text, report an
 * exception, test a role or test a subscription. Any other variant throws
 * IllegalArgumentException.
 */
package app.employees.ui

import app.crash.CrashReporter
import app.util2.AppUtils
import fiscal.protocol.ChangesLabel
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.Subscription

// Several single-argument lambdas sharing one class; the variant picks which one runs.
class ActionLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            0 -> {
                // IdentificationViewModel maps its selectedId through variant 0 to build
                // selectedIdText.
                val id = obj as Long?
                val number = AppUtils.takeIfValid(id!!)
                // When takeIfValid yields no number, the text is an empty string rather than null.
                number?.let { ChangesLabel.format(it.toLong(), "#") } ?: ""
            }
            1 -> {
                val exception = obj as Exception
                CrashReporter.getInstance().recordException(exception)
                Unit
            }
            // True for SHIFT_MANAGER and for every role that isAtLeast ranks above it.
            2 -> (obj as RestaurantEmployee).role.isAtLeast(Role.SHIFT_MANAGER)
            3 -> (obj as Restaurant).subscription != Subscription.NONE
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
