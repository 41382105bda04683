/*
 * First checks the POS sync URIs through logNetPosition with a 3000 ms timeout, and stops there
 * when that returns true. Otherwise it waits out the rest of a short interval measured from the
 * start of the run, then posts a fiscal printer prompt to the activity's handler.
 */
package app.orders

import android.content.Context
import android.net.Uri
import app.util2.logNetPosition
import kotlinx.coroutines.delay
import mk.ebar.management.data.model.Pos
import mk.ebar.management.ui.pos.PoSOrdersActivity

class PrintDelayCoroutine(
    val pos: Pos,
    val activity: PoSOrdersActivity,
    val context: Context,
    val message: String,
    val subtitle: String,
    uri: Uri
) {

    private val uri = uri

    suspend fun run() {
        val now = System.currentTimeMillis()

        val syncUris = pos.syncUris.orEmpty()
        val timeoutMs = 3000
        if (logNetPosition(syncUris, timeoutMs)) return

        // wait out the rest of a 300 ms interval (between 1 and 500 ms) before prompting
        var remaining = now + 300 - System.currentTimeMillis()
        // For example, a check that took 120 ms leaves 180 ms to wait; one that took 400 ms gives
        // -100, raised to 1.
        if (remaining < 1L) {
            remaining = 1L
        }
        val waitMs = if (remaining > 500L) {
            500L
        } else {
            remaining
        }
        delay(waitMs)
        // The prompt runs on the handler's thread, not in this coroutine.
        activity.handler.post(
            FiscalPrinterPromptRunnable(activity, context, message, subtitle, uri)
        )
    }
}
