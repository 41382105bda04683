package app.tellezo

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlin.coroutines.coroutineContext

// Runs the block after a short delay and then drops its own job, not a newer one for the key, from the pending jobs.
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
        pendingJobs.jobs.remove(jobKey, coroutineContext.job)
    }
}
