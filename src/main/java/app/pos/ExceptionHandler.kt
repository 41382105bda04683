/*
 * Mode 0 casts the argument to Exception, reports it to the crash reporter and returns Unit. Mode
 * 1 tests a String against four fixed values. Other modes throw IllegalArgumentException.
 */
package app.pos

import app.crash.CrashReporter

class ExceptionHandler(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                CrashReporter.getInstance().reportCaughtException(value as Exception)
                Unit
            }
            1 -> {
                val type = value as String
                type == "route" || type == "geocode" || type == "address" || type == "premise"
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
