package app.pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

import pos.ui.TableReceiptsDialog
import mk.ebar.management.data.model.Order

/** Function object whose behaviour is chosen by [caseIndex]. */
internal class MultiLambda(
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
        // The exception goes to recordException, and Unit is returned.
        val throwable = p1 as Exception
        FirebaseCrashlytics.getInstance().recordException(throwable)
        Unit
    
            }
            1 -> {
        // Builds "id-status", e.g. order 12 gives "12-" followed by its status.
        val order = p1 as Order
        "${order.id}-${order.status}"
    
            }
            2 -> {
        val list = p1 as List<*>
        TableReceiptsDialog.openDialogs
        Unit
    
            }
            // Kinds 3 and up were Ktor's cookie date and certificate helpers, never created here.
            else -> throw IllegalArgumentException("kind")
        }
    }
}
