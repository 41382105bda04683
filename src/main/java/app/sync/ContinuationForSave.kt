/*
 * Runs saveRecord with null arguments, 0 and false, returning its result.
 */
package app.sync

class ContinuationForSave(private val store: ChangeTracker) {
    @Suppress("RedundantSuspendModifier")
    suspend fun run()= store.saveRecord(
            null, null, null, null, null, 0, false)
}
