/*
 * Kind 0 logs an Exception's message under the BackgroundSyncService tag and records it with the
 * crash reporter; other kinds do nothing and give Unit.
 */
package app.printing

import android.util.Log
import app.crash.CrashReporter

class SyncErrorHandler(
    val kind : Int,
   ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val e = p1 as Exception
                // Log.e needs a non-null message, so a missing one is logged as the text null.
                Log.e("BackgroundSyncService", e.message ?: "null")
                CrashReporter.getInstance().recordException(e)
                Unit
            }
            else -> Unit
        }
    }
}
