package app.printing

import android.net.Uri
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs requests to a device one at a time per device key (its URL), each within a time limit; a
 * request that does not finish in time gives null.
 */
object TimedRequestRunner {

    private val locks = HashMap<String, Mutex>()

    /** Status checkers of the device list, one per URL. */
    val checkers = HashMap<String, Any>()

    /** The device's key: its URL without the query, e.g. tcp://10.0.0.5:9101. */
    fun parseKey(url: String): String = Uri.parse(url).buildUpon().clearQuery().build().toString()

    private fun lockOf(key: String): Mutex = synchronized(locks) { locks.getOrPut(parseKey(key)) { Mutex() } }

    suspend fun <T> runWithTimeout(scope: Any?, key: String, timeoutMs: Long, block: suspend () -> T): T? =
        lockOf(key).withLock { withTimeoutOrNull(timeoutMs) { block() } }

    suspend fun <T> runWithTimeout(scope: Any?, key: String, timeoutMs: Int, block: suspend () -> T): T? =
        runWithTimeout(scope, key, timeoutMs.toLong(), block)

    suspend fun <T> runTimed(scope: Any?, key: String, timeoutMs: Int, block: suspend () -> T): T? =
        runWithTimeout(scope, key, timeoutMs.toLong(), block)

    suspend fun <T> run(scope: Any?, key: String, timeoutMs: Long, block: suspend () -> T): T? =
        runWithTimeout(scope, key, timeoutMs, block)
}
