/*
 * Runs queryChanges with all four arguments null and returns its result.
 */
package app.sync

class ContinuationForEntity(private val store: ChangeTracker) {
    @Suppress("RedundantSuspendModifier")
    suspend fun run()= store.queryChanges(null, null, null, null)
}
