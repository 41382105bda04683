/*
 * Keeps the suspended state of PrintJob.Companion.send; on resumption it stores the result, sets
 * the top bit of state, and calls send again passing itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.printer

import java.io.IOException
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PrinterSessionContinuation(
    val owner: PrintJob.Companion,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var step: Int = 0
    var result: Any? = null
    var state: Int = 0

    @Throws(IOException::class)
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = state or Integer.MIN_VALUE
        return owner.send(null, null, null, 0, this)
    }
}
