/*
 * Invoked with an employee profile, it starts a background task on the activity that creates a
 * take-away table. The success and error handlers are attached before start(), so neither outcome
 * can come back unhandled.
 */
package app.orders

import mk.ebar.management.ui.pos.backgroundTask
import orders.TakeAwayErrorHandler as ToGoReceiptErrorHandler
import session.OpenTakeAwayCallback as ToGoReceiptSuccessHandler
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

class EmployeeProfileHandler(val target: PoSOrdersActivity) : Function1<EmployeeProfile, Unit> {
    override fun invoke(profile: EmployeeProfile) {
        val task = target.backgroundTask(target.createTakeAwayTable())
        task.onSuccess = ToGoReceiptSuccessHandler(target, 0)
        task.onError = ToGoReceiptErrorHandler(target, 0)
        task.start()
    }
}
