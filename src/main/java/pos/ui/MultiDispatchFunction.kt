/*
 * Acts as an error callback: whatever kind holds, the argument is cast to Exception, sent to the
 * crash reporter, and Unit is returned.
 */
package pos.ui

import app.crash.CrashReporter

/**
 * Reports an exception and swallows it.
 */
class MultiDispatchFunction(private val kind: Int) : (Any) -> Any? {


    override fun invoke(error: Any): Any? {
        return when (kind) {
            else -> {
                val it = error as Exception
                CrashReporter.instance().report(it)
                return Unit
            }
        }
    }
}
