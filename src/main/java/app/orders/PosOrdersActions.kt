/*
 * Runs one of three actions chosen by caseIndex. Case 0 opens the fiscal printer dialog on the
 * activity. Case 1 turns a Pos into LiveData of its last messages with sender. Case 2 dismisses
 * the note dialog. Any other index throws IllegalArgumentException.
 */
package app.orders

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.customersearch.ReceiptNoteDialog
import app.pos.ui.FiscalPrinterFragment
import mk.ebar.management.data.model.Pos
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.ReceiptListViewModel

class PosOrdersActions(private val target: Any, private val caseIndex: Int) : Function1<Any?,
    Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (target as PoSOrdersActivity).apply {
                    val fragment = FiscalPrinterFragment()
                    fragment.arguments = Bundle().apply { putLong("pos_id", posId) }
                    fragment.show(supportFragmentManager, "dialog_fiscal_tools")
                }
            }
            1 -> {
                // A null Pos yields a new LiveData holding an empty list, so callers always get
                // something to observe.
                return (p1 as Pos?)?.let {
                    (target as ReceiptListViewModel).database.appMessageDao()
                        .getLastWithSenderLiveData(it.id)
                } ?: MutableLiveData<List<Any?>>(emptyList())
            }
            2 -> {
                (target as ReceiptNoteDialog).dismiss()
            }
            else -> throw IllegalArgumentException("kind")
        }
        // Cases 0 and 2 reach this line and return Unit; case 1 returns earlier.
        return Unit
    }


}
