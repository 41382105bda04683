/*
 * Keeps the suspended state of TicketPrinter.printReceipt: resuming stores the result, with text
 * and flag kept, sets state's top bit, and calls printReceipt again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.printer

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReceiptSecondStepContinuation(
    val owner: TicketPrinter,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var text: String? = null
    var flag: Boolean = false
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = state or Integer.MIN_VALUE
        return owner.printReceipt(null, null, null, null, null, false, false, this)
    }
}
