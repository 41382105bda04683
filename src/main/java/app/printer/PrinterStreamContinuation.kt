/*
 * Keeps the suspended state of PrintJob.Companion.writeAll; on resumption it saves the result,
 * sets the top bit of state and reenters writeAll with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.printer

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PrinterStreamContinuation(
    val owner: PrintJob.Companion,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * These fields carry the printer, streams, position and line iterator across suspensions.
     */
    var printer: PrintJob.Companion? = null
    var input: InputStream? = null
    var output: OutputStream? = null
    var index: Int = 0
    var lines: Iterator<Any?>? = null
    var state: Int = 0
    var result: Any? = null

    @Throws(IOException::class)
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = state or Integer.MIN_VALUE
        return owner.writeAll(null, 0, this)
    }
}
