package app.orders

import app.util2.asyncInLifecycleAuto
import kotlin.jvm.functions.Function1
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

class EmployeeProfileHandler(val target: PoSOrdersActivity) : Function1<EmployeeProfile, Unit> {
    override fun invoke(profile: EmployeeProfile) {
        val task = target.asyncInLifecycleAuto(PoSOrdersActivity.CalculateToGoTable(target, null))
        task.onSuccess = ToGoReceiptSuccessHandler(target, 0)
        task.onError = ToGoReceiptErrorHandler(target, 0)
        // Both handlers are assigned before start(), so they are in place when the task runs.
        task.start()
    }
}
