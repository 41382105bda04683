/*
 * Closes a receipt as a cash sale. It stores the CASH invoice type, closes the receipt under the
 * employee's id, and then runs the optional callback in the owner's view model scope.
 */
package app.receipt3

import app.util2.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.RestaurantEmployee

class CashReceiptSaver(
  private val owner: ReceiptPaymentViewModel,
  private val receipt: Receipt,
  private val employee: RestaurantEmployee,
  private val onComplete: Function0<*>?,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke() {

    // join suspends until the invoice-type change completes, so closing never starts before the
    // type is stored.
    owner.receiptManager.setInvoiceType(receipt.id, receipt.invoiceType, ReceiptInvoiceType.CASH)
      .join()

    owner.receiptManager.closeReceipt(receipt, employee.employeeId, true)

    AppUtils.launchInViewModelScope(owner) {
      onComplete?.invoke()
    }
  }
}
