/*
 * Asks for confirmation before a receipt's order type changes. It is invoked with a list whose
 * index 0 is the current type and index 1 the requested one, so a list with fewer than two entries
 * throws. Nothing happens when both are the same instance. Otherwise an AlertDialog shows; its
 * positive button hands the receipt id and both types to ChangeOrderTypeClickListener, and its
 * negative button only closes the dialog.
 */
package app.receipt3

import android.content.Context
import androidx.appcompat.app.AlertDialog
import mk.ebar.management.data.model.ReceiptOrderType

public class OrderTypeChangeDialog(public final val context: Context, public final val dialogOwner: BaseViewModel, public final val receiptId: Long) : Function1<List<ReceiptOrderType>, Unit> {
  public override operator fun invoke(types: List<ReceiptOrderType>) {
    val from: ReceiptOrderType = types[0]
    val to: ReceiptOrderType = types[1]
    if (to === from) {
      return
    } else {
      val fromName: String = context.getString(from.nameResId)
      val toName: String = context.getString(to.nameResId)
      val alertBuilder = AlertDialog.Builder(context)
      alertBuilder.setTitle(2132017540)
      val message: String = context.getString(2132017539, fromName)
      alertBuilder.setMessage(message)
      alertBuilder.setPositiveButton(fromName, ChangeOrderTypeClickListener(dialogOwner, receiptId, to, from))
      alertBuilder.setNegativeButton(toName, null)
      alertBuilder.create().show()
    }
  }
}
