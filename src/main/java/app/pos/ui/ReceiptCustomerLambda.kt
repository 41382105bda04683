package app.pos.ui

import mk.ebar.management.data.model.Customer

/** Function object whose behaviour is chosen by [caseIndex]. */
internal class ReceiptCustomerLambda(
    private val caseIndex: Int,
    private val wrapper: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Kind 0 is the receipt customer dialog's pick; the other kind was a Ktor helper that the
        // project never creates.
        (wrapper as ReceiptCustomerDialogFragment).selectCustomer(p1 as Customer)
        return Unit
    }
}
