/*
 * Runs a delete against the device-sync table through the database provider's query executor, then
 * uses a toast to ask the user to restart the app.
 */
package app.restaurant.tasks

import android.view.View
import android.widget.Toast
import app.deviceid.DeviceSyncDao
import app.util2.AppUtils
import query.DeleteQuery

class ClearSyncTimeTask(
    private val parent: DeviceSettingsViewModel,
    private val view: View,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val schema = parent.repository.container.components.ralveNor.databaseProvider
        schema.queries.execute(DeleteQuery(DeviceSyncDao.table.name).build(schema))
        AppUtils.launchOnMain { Toast.makeText(view.context, "Sync time cleared. Restart the app now!", Toast.LENGTH_LONG).show() }
    }
}
