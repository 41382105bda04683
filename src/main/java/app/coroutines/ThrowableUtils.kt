package app.coroutines

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        addSuppressed(exception)
    }
}

/** Returns the stack trace of this throwable as a string. */
public fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    this.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
