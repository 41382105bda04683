/*
 * Keeps the suspended state of TicketPrinter.printOrders: resuming stores the result and text,
 * sets state's top bit, and calls printOrders again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.printer

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReceiptFirstStepContinuation(
    val owner: TicketPrinter,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var text: String? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = state or Integer.MIN_VALUE
        return owner.printOrders(null, null, null, null, null, null, null, this)
    }
}
