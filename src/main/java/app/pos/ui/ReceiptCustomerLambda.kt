package app.pos.ui

import app.pos.ReceiptCustomerUpdate
import app.pos.ReceiptIndividualCustomerSet
import app.pos.ReceiptIndividualOnlyCustomerSet
import app.util2.AppUtils
import io.ktor.network.tls.certificates.r
import mk.ebar.management.data.model.Customer

/** Function object whose behaviour is chosen by [caseIndex]. */
internal class ReceiptCustomerLambda(
    private val caseIndex: Int,
    private val wrapper: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
        val customer = p1 as Customer

        // Individuals use one of two jobs chosen by fullIndividual; legal entities also pass the
        // receipt's commissionerId.
        val job = if (!customer.isLegalEntity) {
                val self = wrapper as ReceiptCustomerDialogFragment
            when {
                // Both individual jobs take the same arguments and differ only in the job started
                // and its name.
                self.fullIndividual -> {
                    val g = self.viewModel
                    AppUtils.launchOnIoNamed(
                        "setReceiptIndividualCustomer",
                        ReceiptIndividualCustomerSet(
                            g.receiptRepository, self.receiptId, customer.id, self.receipt?.customerId, null
                        )
                    )
                }
                else -> {
                    val g = self.viewModel
                    AppUtils.launchOnIoNamed(
                        "setReceiptIndividualOnlyCustomer",
                        ReceiptIndividualOnlyCustomerSet(
                            g.receiptRepository, self.receiptId, customer.id, self.receipt?.customerId, null
                        )
                    )
                }
            }
        } else {
            val self = wrapper as ReceiptCustomerDialogFragment
            val g = self.viewModel
            // The receipt's current customerId is passed along with the new customer id.
            AppUtils.launchOnIoNamed(
                "setReceiptLegalEntityCustomer",
                ReceiptCustomerUpdate(
                    g.receiptRepository,
                    self.receiptId,
                    customer.id,
                    self.receipt?.commissionerId,
                    self.receipt?.customerId,
                    null
                )
            )
        }

                // The job from whichever branch ran is passed to CustomerSelectCoroutine, which
                // starts in the fragment's lifecycle.
                val self = wrapper as ReceiptCustomerDialogFragment
        AppUtils.launchInLifecycleDefault(self, CustomerSelectCoroutine(self, customer, job, null))
        Unit
    
            }
            else -> {
        // In this case wrapper holds a nullable String, not the fragment.
        val self = wrapper as String?
        val m = p1 as h7.p_2
        r(self, m)
    
            }
        }
    }
}
