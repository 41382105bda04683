/*
 * Runs a suspending block with the scope as receiver and reports any thrown Exception instead of
 * rethrowing it.
 */
package app.util2

import app.database.ExceptionReporter
import kotlinx.coroutines.CoroutineScope as TaskScope

suspend fun TaskScope.SafeCoroutine(block: suspend TaskScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        ExceptionReporter.report(e, e)
    }
}
