/*
 * Dialog button handler that force-assigns the employee to the receipt through the order view
 * model for any button pressed.
 */
package app.receipt

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantEmployee

class FiscalPrintClickListener(
  private val presenter: ReceiptViewModel,
  private val receipt: Receipt,
  private val employee: RestaurantEmployee,
  private val context: Context,
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    // Trigger fiscal print
    presenter.orderViewModel.assignEmployee(receipt, employee, force = true)
    // The toast appears as soon as assignEmployee returns, whatever that call did.
    Toast.makeText(context, "Се печати фискална сметка...", Toast.LENGTH_SHORT).show()
  }
}
