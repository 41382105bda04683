package app.tellezo

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Work that the merge rules defer until a remote change is applied (a receipt's total, an order's
 * notification): one pending job per key, run shortly after the last request for it.
 */
class SharedStore {
    val jobs = ConcurrentHashMap<Long?, Job>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs [block] for [key] after a short delay; a later request for the same key replaces it. */
    fun post(key: Long, block: suspend () -> Unit) {
        jobs.put(key, scope.launch { delayedInvocation(block, this@SharedStore, key) })?.cancel()
    }

    fun observe(key: Long, block: suspend () -> Unit) = post(key, block)
}
