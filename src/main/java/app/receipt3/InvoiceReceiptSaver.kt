package app.receipt3

import app.sync2.ConnectionFailureLambda
import app.util2.AppUtils
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.RestaurantEmployee

class InvoiceReceiptSaver(
  private val owner: ReceiptPaymentViewModel,
  private val receipt: Receipt,
  private val employee: RestaurantEmployee,
  private val onComplete: ConnectionFailureLambda?
) {

  suspend operator fun invoke() {

    // Joined so the sync model is updated before the receipt itself.
    owner.receiptManager.updateSyncModel(receipt.id, receipt.invoiceType, ReceiptInvoiceType.INVOICE)
      .join()

    owner.receiptManager.updateReceipt(receipt, employee, true)

    // onComplete is launched only after both updates finish; a null callback is skipped.
    AppUtils.launchInViewModelScope(owner) {
      onComplete?.invoke()
    }
  }
}
