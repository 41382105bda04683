package app.util2

import V6.M_2
import app.database.ExceptionReporter

class SafeRunner(
    private val function: suspend (M_2) -> Unit
) : suspend (M_2) -> Unit {

    override suspend fun invoke(item: M_2) {
        try {
            function.invoke(item)
        } catch (e: Exception) {
            // Failures are reported and swallowed, so the caller sees a normal return.
            ExceptionReporter.reportError(e, e)
        }
    }
}
