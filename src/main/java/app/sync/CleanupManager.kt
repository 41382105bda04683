/*
 * Runs change-tracking maintenance for every scope of a sync context and times each store call.
 * Both entry points walk the scopes, map each scope's relations to their target entities and pass
 * that list with a timestamp to the ChangeTracker, summing the counts it returns; one path uses
 * syncChangesLocked, the other syncChangesTransaction. runWithCleanup reads the database time,
 * runs a block, then calls syncAll with that time.
 */
package app.sync

import app.database.SqliteQueryAdapter
import app.query.graph.SyncContext
import app.query.graph.SyncPlan
import kotlin.time.TimeSource

class CleanupManager(
    private val databaseProvider: SqliteQueryAdapter,
    syncSetup: SyncPlan,
    private val store: ChangeTracker
) {

    suspend fun cleanUpAllTracking(time: Long, start: SyncContext): Int {
        var rowsDeleted = 0
        start.scopes.forEach { scope ->
            rowsDeleted += cleanUpTimed(
                time,
                scope.relations.map { it.targetEntity }
            )
        }
        return rowsDeleted
    }


    suspend fun cleanUpTimed(time: Long, tables: List<*>): Int {
        // A monotonic mark measures elapsed time without being affected by wall-clock changes.
        val mark = TimeSource.Monotonic.markNow()
        val rowsDeleted = store.syncChangesLocked(time,tables)
        println("cleanUpTrackingAndSyncData finish in : ${mark.elapsedNow()}")
        return rowsDeleted
    }

    suspend fun syncAll(time: Long, start: SyncContext): Int {
        var rowsDeleted = 0
        start.scopes.forEach { scope ->
            rowsDeleted += syncAllTimed(
                time,
                scope.relations.map { it.targetEntity }
            )
        }
        return rowsDeleted
    }

    suspend fun syncAllTimed(time: Long, tables: List<*>): Int {
        val mark = TimeSource.Monotonic.markNow()
        val rowsDeleted = store.syncChangesTransaction(time,tables)
        println("cleanUpTrackingAndSyncData finish in : ${mark.elapsedNow()}")
        return rowsDeleted
    }

    suspend fun <T> runWithCleanup(
        context: SyncContext,
        proceed: suspend () -> T
    ): T {
        // The timestamp is read before proceed runs, so syncAll later receives the database time
        // from the start of the block.
        val timeStart = databaseProvider.currentTime()
        val result: T
        try {
            result = proceed()
        } catch (t: Throwable) {
            // The sync also runs on failure before the original throwable is rethrown; if syncAll
            // throws here, its exception propagates instead of t.
            syncAll(timeStart, context)
            throw t
        }
        syncAll(timeStart, context)
        return result
    }

}
