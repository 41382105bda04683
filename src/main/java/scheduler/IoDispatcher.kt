package scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking work, under the name the callers use. */
object IoDispatcher {
    @JvmField val instance: CoroutineDispatcher = Dispatchers.IO
}
