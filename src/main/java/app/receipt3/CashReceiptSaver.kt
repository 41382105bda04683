package app.receipt3

import app.util2.AppUtils
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.RestaurantEmployee
import pos.ui.ReceiptFunction0

class CashReceiptSaver(
  private val owner: ReceiptPaymentViewModel,
  private val receipt: Receipt,
  private val employee: RestaurantEmployee,
  private val onComplete: ReceiptFunction0?
) {

  suspend operator fun invoke() {

    // Joined so the sync model is updated before the receipt itself.
    owner.receiptManager.updateSyncModel(receipt.id, receipt.invoiceType, ReceiptInvoiceType.CASH)
      .join()

    owner.receiptManager.updateReceipt(receipt, employee, true)

    // onComplete is launched only after both updates finish; a null callback is skipped.
    AppUtils.launchInViewModelScope(owner) {
      onComplete?.invoke()
    }
  }
}
