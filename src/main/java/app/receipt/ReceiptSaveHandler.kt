/*
 * Handles a chosen employee by first creating an invoice from a CASH-typed copy of the receipt
 * with the given items. Only when that returns true does it submit the original receipt, with no
 * fiscal printer, through the fragment's view model.
 */
package app.receipt

import app.pos.ui.SplitReceiptItem
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType

class ReceiptSaveHandler(
  private val fragment: ReceiptDetailFragment,
  private val items: List<*>,
  private val receipt: Receipt,
) : (EmployeeProfile) -> Unit {

  override fun invoke(employee: EmployeeProfile) {
    val cashReceipt = receipt.copy(invoiceType = ReceiptInvoiceType.CASH)

    val createResult = fragment.createViewModel().createInvoice(
      fragment.requireContext(),
      cashReceipt,
      items,
      employee,
    )

    if (!createResult) {
      return
    }

    fragment.createViewModel().submitReceipt(
      fragment.requireContext(),
      receipt,
      fiscalPrinter = null,
    )
  }
}
