/*
 * Starts a database backup job when the dialog button is pressed, and keeps the job's handle in
 * the repository.
 */
package app.restaurant.tasks

import android.content.DialogInterface
import android.view.View
import app.pos.DatabaseBackupJob
import app.util2.AppUtils

class RefreshClickListener(
    private val parent: DeviceSettingsViewModel,
    private val view: View,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val repository = parent.repository
        val context = view.context
        // The previous handle is cancelled first, so repeated clicks leave only the newest job
        // stored in repository.scope.
        repository.scope?.cancel()
        repository.scope = AppUtils.launchOnIo {
            DatabaseBackupJob(delayFirst = false, context = context, repository = repository).run()
        }
    }
}
