/*
 * Handles a chosen employee for a cash payment. It first creates an invoice from a CASH-typed copy
 * of the receipt with the given items, and goes on only if that call returns true. Receipts with a
 * commissioner id are then saved through the commissioner path and all others through the plain
 * one, both with no fiscal printer.
 */
package app.receipt

import app.pos.ui.SplitReceiptItem
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType

class CashPaymentHandler(
  private val fragment: ReceiptDetailFragment,
  private val items: List<*>,
  private val receipt: Receipt,
) : (EmployeeProfile) -> Unit {

  override fun invoke(employee: EmployeeProfile) {
    val cashReceipt = receipt.copy(invoiceType = ReceiptInvoiceType.CASH)

    // Create invoice first
    val createResult = fragment.createViewModel().createInvoice(
      fragment.requireContext(),
      cashReceipt,
      items,
      employee,
    )

    if (!createResult) {
      return // Invoice creation failed
    }

    // Receipts with a commissioner take a separate save path
    if (receipt.commissionerId != null) {
      fragment.createViewModel().saveCommissionerReceipt(fragment, receipt, fiscalPrinter = null)
    } else {
      fragment.createViewModel().saveReceipt(fragment, receipt, fiscalPrinter = null)
    }
  }
}
