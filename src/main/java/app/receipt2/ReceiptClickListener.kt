package app.receipt2

import android.view.View
import app.ui.ItemEventListener
import mk.ebar.management.data.model.ReceiptData

/** The closed-receipt rows' events: open, long press (refund or cancel) and print. */
interface ReceiptClickListener : ItemEventListener<ReceiptData> {
    fun onLongClick(view: View, receiptData: ReceiptData)

    fun onPrintClick(view: View, receiptData: ReceiptData)
}
