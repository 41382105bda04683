/*
 * Wraps a suspend function that takes a CoroutineScope. Any Exception it throws goes to
 * ExceptionReporter.reportError instead of reaching the caller, but Errors still propagate.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope
import app.database.ExceptionReporter

class SafeRunnerTwo(
    private val function: suspend (CoroutineScope) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(item: CoroutineScope) {
        try {
            function.invoke(item)
        } catch (e: Exception) {
            ExceptionReporter.reportError(e, e)
        }
    }
}
