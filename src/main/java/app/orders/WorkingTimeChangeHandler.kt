/*
 * Detects a change of working time on the orders activity. The first value is only remembered; a
 * later, different value starts a restart for the new working day and returns true. The previous
 * value lives in a shared Ref, so each call compares against it.
 */
package app.orders

import android.util.Log
import app.database.AppSettings
import app.pos.WorkingTime
import app.util2.AppUtils
import kotlin.jvm.internal.Ref
import mk.ebar.management.ui.pos.PoSOrdersActivity

class WorkingTimeChangeHandler(
    private val previousWorkingTime: Ref.ObjectRef<WorkingTime?>,
    private val activity: PoSOrdersActivity,
    private val viewModel: AppSettings,
) : ((WorkingTime) -> Boolean) {
    override fun invoke(workingTime: WorkingTime): Boolean {
        // A null previous value, as on the first call, never triggers a restart.
        if (previousWorkingTime.element != null && previousWorkingTime.element != workingTime) {
            val restaurantId = activity.viewModel.orderViewModel.currentPosId()
            Log.i("OrdersActivity", "Working time has changed ($restaurantId). Restarting...")
            AppUtils.launchOnDefault(activity.restartForWorkingDay(restaurantId, viewModel, workingTime))
            return true
        }
        // This is only reached when nothing changed. After a detected change the stored value
        // stays the old one, so each later differing value triggers another restart and returns
        // true.
        previousWorkingTime.element = workingTime
        return false
    }
}
