package app.util2

import V6.M_2
import app.employee.EmployeeViewModel
import app.employee.SuspendBlock
import app.employee.ValueConsumer

class CollectAndRun(
    private val block: SuspendBlock,
    private val scope: EmployeeViewModel,
    private val collector: ValueConsumer
) : suspend (M_2) -> Unit {

    /**
     * If block throws, nothing is launched and the collector is never called.
     */
    override suspend fun invoke(item: M_2) {
        val r = block.invoke(item)
        // The result is handed to the collector in a separate coroutine.
        AppUtils.launchInViewModelScope(scope, DeliverResult(collector, r))
    }

    /**
     * Ignores the item it is invoked with; only the captured result reaches the collector.
     */
    private class DeliverResult(
        private val collector: ValueConsumer,
        private val result: Any?
    ) : suspend (M_2) -> Unit {
        override suspend fun invoke(item: M_2) {
            collector.invoke(result)
        }
    }
}
