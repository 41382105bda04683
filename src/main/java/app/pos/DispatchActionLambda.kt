/*
 * Handles the argument by kind, with value as extra input. Kind 0 returns a copy of the Order
 * argument whose comment is the trimmed String value. Otherwise value is the PoSOrdersActivity and
 * the argument a Boolean flag; the call starts or stops PoS work, refreshes the options menu and
 * returns Unit.
 */
package app.pos

import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.regex.StringUtils2
import mk.ebar.management.data.model.Order
import mk.ebar.management.services.BackgroundSyncService
import mk.ebar.management.services.PosService
import mk.ebar.management.ui.pos.PoSOrdersActivity

/**
 * The kind picks the action: 0 sets an order comment,
 * any other kind toggles PoS mode.
 */
class DispatchActionLambda(val value: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val order = argument as Order
                return order.copyWithComment(StringUtils2.trim(value as String).toString())
            }
        }
        // A null flag counts as false, so it turns PoS mode off.
        val enabled = (argument as Boolean?) ?: false
        val activity = value as PoSOrdersActivity
        if (enabled) {
            BackgroundSyncService.ServiceController.stop(activity)
            val extras = activity.intent.extras
            // Without intent extras the PoS service is not started, though the wake lock is still
            // taken.
            if (extras != null) {
                try {
                    val intent = Intent(activity, PosService::class.java)
                    intent.putExtras(extras)
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(activity, intent)
                    } else {
                        activity.startService(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Checking isHeld first avoids acquiring twice or releasing a lock that is not held.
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
