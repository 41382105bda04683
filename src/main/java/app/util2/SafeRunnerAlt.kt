package app.util2

import V6.M_2
import app.database.ExceptionReporter

class SafeRunnerAlt(
    private val function: suspend M_2.() -> Unit
) : suspend (M_2) -> Unit {

    override suspend fun invoke(item: M_2) {
        try {
            // The item becomes the receiver; failures are reported, never rethrown.
            function.invoke(item)
        } catch (e: Exception) {
            ExceptionReporter.reportError(e, e)
        }
    }
}
