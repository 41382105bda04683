/*
 * Watches the host list of the production orders activity and keeps at most one disconnected-alert
 * job in a shared Ref. If no private host other than the cloud sync host is present, it starts the
 * alert job unless one is still active. Once a private host appears, it runs the reconnected task
 * if an alert was active, then cancels and clears the job.
 */
package app.orders

import android.net.Uri
import app.coroutines.CoroutineJob
import app.util2.AppUtils
import app.util2.isPrivateHost
import kotlin.jvm.internal.Ref
import mk.ebar.management.ui.pos.ProductionOrdersActivity

class SyncHostChecker(
    private val activity: ProductionOrdersActivity, private val pendingJob: Ref.ObjectRef<CoroutineJob?>
) : Function1<List<Uri>?, Unit> {
    override fun invoke(hosts: List<Uri>?) {
        if (activity.isDestroyed) return

        activity.invalidateOptionsMenu()
        val cloudUri = Uri.parse("wss://api.sync-host.example/sync").host
        // The list must not be null here; a null value throws NullPointerException.
        val pending = hosts!!.filter { it.host != cloudUri }
        // Example: a list holding only the cloud host leaves pending empty, which counts as
        // disconnected.
        if (pending.isEmpty() || !pending.any { isPrivateHost(it) }) {
            // Returning early avoids a second alert while one is running; a finished job is
            // replaced.
            pendingJob.element?.run { if (isActive) return }
            pendingJob.element = AppUtils.launchInLifecycleDefault(
                activity,
                ProductionOrdersActivity.DisconnectedAlertTask(activity, null)
            )
        } else {
            // A private host is reachable
            if (pendingJob.element?.isActive == true) {
                AppUtils.launchInLifecycleDefault(
                    activity,
                    ProductionOrdersActivity.ReconnectedTask(activity, null)
                )
            }
            pendingJob.element?.cancel(null)
            pendingJob.element = null
        }
    }
}
