package pos.ui

import app.crash.CrashReporter

/**
 * Reports an exception and swallows it.
 */
class MultiDispatchFunction(private val i: Int) : (Any) -> Any? {


    override fun invoke(invoke: Any): Any? {
        return when (i) {
            else -> {
                val it = invoke as Exception
                CrashReporter.instance().report(it)
                // The exception is reported and swallowed, and the caller gets Unit.
                return Unit
            }
        }
    }
}
