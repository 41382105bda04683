/*
 * Runs syncChangesTransaction with 0 and null, returning its result.
 */
package app.sync

class ContinuationForLoad(private val store: ChangeTracker) {
    @Suppress("RedundantSuspendModifier")
    suspend fun run() = store.syncChangesTransaction(0, null)
}
