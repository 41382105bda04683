/*
 * A small function object picked by switchingId: 0 checks that its input is an Int and returns
 * Unit, 1 returns the input, 2 turns a CharSequence into a String, and 3 records an Exception with
 * CrashReporter. Other ids throw, and a wrong input type throws ClassCastException.
 */
package app.pos.ui

import app.crash.CrashReporter

class GenericFunction(private val switchingId: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (switchingId) {
            0 -> {
                o as Int
                return Unit
            }
            1 -> return o
            2 -> {
                val sequence = o as CharSequence
                return sequence.toString()
            }
            3 -> {
                val e = o as Exception
                CrashReporter.getInstance().recordException(e)
                return Unit
            }
            4 -> throw IllegalArgumentException("kind")
            else -> throw IllegalArgumentException("kind")
        }
    }
}
