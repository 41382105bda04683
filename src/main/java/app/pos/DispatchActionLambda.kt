package app.pos

import android.content.Intent
import android.os.Build
import app.builder.ProviderBuilder
import app.compat.ContextHelper
import app.regex.StringUtils2
import app.sync.SyncManager
import mk.ebar.management.data.model.Order
import mk.ebar.management.services.BackgroundSyncService
import mk.ebar.management.services.PosService
import mk.ebar.management.ui.pos.PoSOrdersActivity

/**
 * The kind picks the action: 0 sets an order comment, 1 builds with the sync database provider,
 * any other kind toggles PoS mode.
 */
class DispatchActionLambda(val value: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val order = argument as Order
                return order.copyWithComment(StringUtils2.trim(value as String).toString())
            }
            1 -> return (argument as ProviderBuilder).build((value as SyncManager).databaseProvider)
        }
        // A null argument counts as turning PoS mode off.
        val enabled = (argument as Boolean?) ?: false
        val activity = value as PoSOrdersActivity
        if (enabled) {
            BackgroundSyncService.ServiceController.stop(activity)
            // The service is started only when the activity was launched with extras, and it
            // receives them all.
            val extras = activity.intent.extras
            if (extras != null) {
                try {
                    val intent = Intent(activity, PosService::class.java)
                    intent.putExtras(extras)
                    // From API 26 a service started from the background has to be a foreground
                    // service.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextHelper.Api26.startForegroundService(activity, intent)
                    } else {
                        activity.startService(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The isHeld checks keep acquire and release paired; releasing a lock that is not held
            // throws.
            if (!activity.wakeLock.isHeld) {
                activity.wakeLock.acquire()
            }
        } else {
            if (activity.wakeLock.isHeld) {
                activity.wakeLock.release()
            }
            PosService.ServiceHelper.stop(activity)
        }
        activity.invalidateOptionsMenu()
        return Unit
    }
}
