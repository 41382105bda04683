/*
 * Callback that switches on kind. Kind 0 queries the receipts that are waiting for fiscal printing
 * on the printer repository's terminal. Kind 1 warns about a missing subscription with a dialog
 * whose buttons are handled by PoS listeners.
 */
package app.printing

import androidx.appcompat.app.AlertDialog
import app.orders.PoSDialogClickListener
import app.orders.PoSOrdersCancelListener
import mk.ebar.management.R
import mk.ebar.management.data.model.Subscription
import mk.ebar.management.ui.pos.PoSOrdersActivity

/**
 * Kind 0 loads fiscal-printing receipts through the printer's repository. Kind 1 reacts to the
 * subscription state. Other kinds return Unit.
 */
class FiscalPrintingLambda(
    val owner: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?{
        when (kind){
            0 -> {
                val printer = owner as FiscalPrinter
                val repository = printer.repository
                // The terminal UUID comes from the printer's repository, so each printer only gets
                // receipts for its own terminal.
                return printer.getDatabase().receiptDao().getForFiscalPrinting(repository.terminalUuid)
            }
            1 -> {
                val subscription = p1 as Subscription
                val activity = owner as PoSOrdersActivity
                // The dialog appears only when the subscription is NONE and the activity is not
                // already leaving. Every other state, or a leaving activity, passes silently and
                // returns Unit.
                if (!activity.isLeaving && subscription == Subscription.NONE) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(R.string.pick_up_source)
                    builder.setMessage(R.string.dialog_no_subscription)
                    builder.setPositiveButton(R.string.button_buy, PoSDialogClickListener(activity))
                    builder.setOnCancelListener(PoSOrdersCancelListener(activity))
                    builder.create().show()
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
