/*
 * Loads a receipt and its related rows from the view model's database and publishes them into the
 * view model's fields and LiveData. It then hands the receipt to the PosTab callback in the view
 * model's scope. A missing receipt or POS row ends the load early, so later values keep their old
 * contents and the callback is not called.
 */
package pos.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.util2.invokeInViewModelScope
import app.util2.postOrSetValue
import mk.ebar.management.data.model.localize
import java.util.Calendar

class ReceiptLoadLambda(
    private val viewModel: ReceiptViewModel,
    private val receiptId: Long, private val context:
    Context, private val callback: PosTab
) : suspend (CoroutineScope) -> Unit {
    /** The form the reservation dialog builds it in, with a trailing unused argument. */
    constructor(viewModel: ReceiptViewModel, receiptId: Long, context: Context, callback: PosTab, @Suppress("UNUSED_PARAMETER") unused: Any?) :
        this(viewModel, receiptId, context, callback)

    override suspend fun invoke(invoke: CoroutineScope) {
        val receipt = viewModel.database.receiptDao().getById(receiptId)
        // Assigned before the null check, so an id that is not found clears any receipt held
        // earlier.
        viewModel.receipt = receipt
        if (receipt == null) return
        viewModel.table = viewModel.database.restaurantTableDao().getById(receipt.tableId)
        val pos = viewModel.database.receiptDao().getPos(receiptId)
        // Returns before the date and customer values are posted when no POS row exists; its
        // restaurantId scopes both customer lookups.
        if (pos == null) return
        postOrSetValue(viewModel.dateLabel, ReceiptViewModel.createDateLabel(context, receipt.created))
        // Hour and minute use the default time zone, so a receipt created at 14:30 local time
        // posts 14 and 30.
        val c = Calendar.getInstance()
        c.setTimeInMillis(receipt.created)
        postOrSetValue(viewModel.hourOfDay, c.get(Calendar.HOUR_OF_DAY))
        postOrSetValue(viewModel.minuteOfHour, c.get(Calendar.MINUTE))
        val commissionerId = receipt.commissionerId
        if (commissionerId != null) {
            var legalEntityCustomer = viewModel.database.customerDao()
                .getLegalEntityCustomerById(pos.restaurantId, commissionerId.toLong())
            if (legalEntityCustomer != null) {
                legalEntityCustomer = legalEntityCustomer.localize(viewModel.database)
            }
            if (legalEntityCustomer != null) postOrSetValue(
                viewModel.legalCustomer,
                legalEntityCustomer
            )
        }
        val customerId = receipt.customerId
        if (customerId != null) {
            val individualCustomer = viewModel.database.customerDao()
                .getIndividualCustomerById(pos.restaurantId, customerId.toLong())
            if (individualCustomer != null) postOrSetValue(
                viewModel.individualCustomer,
                individualCustomer
            )
        }
        // Runs last, so the callback sees receipt and table already set.
        invokeInViewModelScope(viewModel) { callback.invoke(receipt) }
    }
}
