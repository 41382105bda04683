/*
 * Wraps a suspend lambda that has a CoroutineScope receiver and calls it with the given scope. Any
 * Exception goes to ExceptionReporter.reportError, while Errors still propagate.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope
import app.database.ExceptionReporter

class SafeRunnerAlt(
    private val function: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(item: CoroutineScope) {
        try {
            function.invoke(item)
        } catch (e: Exception) {
            ExceptionReporter.reportError(e, e)
        }
    }
}
