/*
 * Merges two sync progress values into one. While the main progress equals 2 the receipts progress
 * is returned, otherwise the main progress; both inputs are logged on every call.
 */
package app.orders

import android.util.Log

class SyncProgressCombiner(val deviceUdid: String) : Function2<Float?, Float?, Float?> {
    override fun invoke(mainSyncProgress: Float?, receiptsSyncProgress: Float?): Float? {
        Log.d("PosOrdersVM", "deviceUDID: $deviceUdid mainSyncProgress: $mainSyncProgress\t\treceiptsSyncProgress: $receiptsSyncProgress")
        return if (mainSyncProgress == 2f) receiptsSyncProgress else mainSyncProgress
    }
}
