/*
 * Runs applyRemoteChanges with 0 and nulls, returning its result.
 */
package app.sync

class ContinuationForWrite(private val store: SyncManager) {
    @Suppress("RedundantSuspendModifier")
    suspend fun run()= store.applyRemoteChanges(0, null, null, null, null)
}
