/*
 * Casts any argument to Exception, sends it to the crash reporter and returns Unit; an argument
 * that is not an Exception throws ClassCastException.
 */
package pos.ui

import app.crash.CrashReporter

/**
 * Reports an Exception and returns Unit.
 */
class ExceptionLogOrAuthFunction(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            else -> {
                val it = arg as Exception
                CrashReporter.instance().report(it)
                Unit
            }
        }
    }
}
