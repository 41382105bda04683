/*
 * Deletes old receipts inside a performance trace, then logs the update's result and reports it as
 * an analytics count.
 */
package app.pos

import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsProvider
import app.database.SqliteQueryAdapter
import app.sync2.PerformanceTracer
import app.util2.AppUtils

class ReceiptsCleanUpJob(
    private val context: SqliteQueryAdapter,
    private val days: Int,
) {
    suspend fun run() {
        val result =
            PerformanceTracer.runTraced(
                "CleanUp Receipts",
                {
                    // A receipt is removed only when both created and updated fall before the
                    // five-o'clock cutoff `days` back; a recent update keeps an old receipt.
                    context.connection.executeUpdate(
                        "DELETE FROM Receipt WHERE created < ${
                            AppUtils.fiveAmDaysAgo(days)
                        } AND updated < ${AppUtils.fiveAmDaysAgo(days)};",
                    )
                },
            )

        Log.i("CleanUp", "ReceiptsCleanUp - cleaned up $result")
        AnalyticsProvider.getAnalytics().logEvent(
            "receipts_cleanup",
            Bundle().apply {
                // The traced update's return value is widened to Long for the event's count field.
                putLong("count", result.toLong())
            },
        )
    }
}
