package app.tellezo

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

// Runs the block after a short delay and always drops the job key from the pending jobs afterwards.
suspend fun delayedInvocation(
    block: suspend () -> Unit,
    pendingJobs: SharedStore,
    jobKey: Long?
) {
    try {
        delay(100)
        block()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.printStackTrace()
    } finally {
        // Runs after success, failure or cancellation.
        pendingJobs.jobs.remove(jobKey)
    }
}
