/*
 * When a POS is chosen, opens the RFID card dialog for a fiscal receipt, with a message that shows
 * the receipt's formatted total. Card picks go to RecordCreditPaymentLambda with the presenter,
 * receipt and employee, and onDone runs when the dialog completes.
 */
package app.receipt

import android.content.Context
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.R
import mk.ebar.management.data.model.formatDisplayPrice
import pos.ui.RfidCardDialog

class PosReceiptDialogAction(
  private val context: Context,
  private val receipt: Receipt,
  private val presenter: ReceiptViewModel,
  private val identificationId: Long,
  private val programId: Long,
  private val employee: RestaurantEmployee?,
  private val onDone: () -> Unit,
) : (Pos?) -> Unit {
  override fun invoke(selectedPos: Pos?) {
    // A null POS, or one without a restaurant id, ends here: no dialog is shown and onDone is not
    // called.
    val restaurantId = selectedPos?.restaurantId ?: return

    // identificationId and programId are passed as the dialog's start and end.
    RfidCardDialog(
      context = context,
      syncController = presenter.syncController,
      title = context.getString(R.string.title_fiskalno),
      message = context.getString(R.string.dialog_fiskalna_message, receipt.totalPrice.formatDisplayPrice()),
      start = identificationId,
      end = programId,
      onItemClick = RecordCreditPaymentLambda(presenter, receipt, employee, null),
      onCompletion = onDone,
    ).show()
  }
}
