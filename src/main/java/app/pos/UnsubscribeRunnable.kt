/*
 * Tears down the current sync session: stops the background sync service on Android O and later,
 * disconnects each pending target's device, starts an unsubscribe for the current restaurant on an
 * IO coroutine, marks departments and loading as in progress, then triggers cloud sync.
 */
package app.pos

import android.content.Context
import android.os.Build
import app.util2.AppUtils
import mk.ebar.management.services.BackgroundSyncService

class UnsubscribeRunnable(
    private val context: Context,
    private val pending: Set<SyncTarget>,
    private val service: StoreOwner
) : Runnable {

    override fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            BackgroundSyncService.ServiceController.stop(context)

        for (h in pending)
            service.container.components.ralveNor.disconnect(h.deviceUUID)

        // Skipped when no departments value or restaurant id is known.
        service.departments.value?.restaurantId?.let {
            AppUtils.launchOnIoNamed("unsubscribeReceipts") { UnsubscribeReceipts(service.container, it)() }
        }

        service.departmentsLoading.setValue(true)
        service.isLoading.setValue(true)

        service.container.autoSyncWithCloud()
    }
}
