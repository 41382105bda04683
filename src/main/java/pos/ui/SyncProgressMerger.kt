/*
 * Logs both progress values, then returns the main progress unless it equals 2, in which case the
 * receipts progress.
 */
package pos.ui

import android.util.Log

class SyncProgressMerger(private val deviceUdid: String) : Function2<Float?, Float?, Float?> {
    override fun invoke(p1: Float?, p2: Float?): Float? {
        Log.d("PosOrdersVM", "deviceUDID: $deviceUdid mainSyncProgress: $p1\t\treceiptsSyncProgress: $p2")
        return if (p1 != 2f) p1 else p2
    }
}
