/*
 * Runs a suspend block in the scope passed to invoke, then launches DeliverResult through
 * AppUtils.launchInViewModelScope with the stored ViewModel, and that coroutine passes the block's
 * result to the collector. The result is captured once and DeliverResult only hands it on.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.ViewModel

private typealias SuspendBlock = suspend (CoroutineScope) -> Any?
private typealias ValueConsumer = suspend (Any?) -> Unit

class CollectAndRun(
    private val block: SuspendBlock,
    private val scope: ViewModel,
    private val collector: ValueConsumer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(item: CoroutineScope) {
        // If the block throws, DeliverResult is never launched and the collector gets nothing.
        val result = block.invoke(item)
        // The result is handed to the collector in a separate coroutine.
        AppUtils.launchInViewModelScope(scope, DeliverResult(collector, result))
    }

    private class DeliverResult(
        private val collector: ValueConsumer,
        private val result: Any?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(item: CoroutineScope) {
            collector.invoke(result)
        }
    }
}
