/*
 * Routes each emitted value through safeEmit, passing the context, the thread state computed once
 * at construction, and a lambda that forwards to the wrapped collector.
 */
package app.flow2

import app.coroutine.PendingListener
import app.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class SafeCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext,
) : FlowCollector<T> {

    val threadState = PendingListener.threadStateOf(context)

    // Forwards each value to the downstream collector
    val emitter: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        safeEmit(context, value, threadState, emitter)
    }
}
