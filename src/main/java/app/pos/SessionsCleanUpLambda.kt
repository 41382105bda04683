/*
 * Deletes Session rows whose lastUsed is older than retentionDays days, timed under a "CleanUp
 * Session" trace, then logs and reports to analytics how many rows were removed.
 */
package app.pos

import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsProvider
import app.database.SqliteQueryAdapter
import app.sql.SqlBuilder
import app.sync2.PerformanceTracer
import app.util2.AppUtils

class SessionsCleanUpLambda(
    val databaseHelper: SqliteQueryAdapter,
    val retentionDays: Int
) {
    public final suspend fun invoke() {
        val result = PerformanceTracer.runTraced("CleanUp Session") {
            val connection = databaseHelper.connection
            val sql = SqlBuilder.build(AppUtils.daysAgo(retentionDays), "DELETE FROM Session WHERE lastUsed < ", ";")
            connection.executeUpdate(sql)
        }
        // The traced result is cast to Number as the row count; a non-Number result throws
        // ClassCastException.
        val cleaned = (result as Number).toInt()
        Log.i("CleanUp", "SessionsCleanUp - cleaned up " + cleaned)
        val analytics = AnalyticsProvider.analytics()
        val params = Bundle()
        params.putLong("count", cleaned.toLong())
        analytics.logEvent("sessions_cleanup", params)
    }
}
