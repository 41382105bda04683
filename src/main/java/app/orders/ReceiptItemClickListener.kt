/*
 * Item event listener that holds the fragment weakly, plus the order view model and an optional
 * receipt. A click only casts the item to OrdersGroup, and release does nothing.
 */
package app.orders

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.pos.OrderViewModel
import app.ui.ItemEventListener
import java.lang.ref.WeakReference
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.UniqueItem

class ReceiptItemClickListener(
    context: Context?,
    val sourceFragmentRef: WeakReference<Fragment>,
    val posRepository: OrderViewModel,
    val receipt: Receipt?
) : ItemEventListener<UniqueItem> {

    override fun onItemClick(view: View, item: UniqueItem) {
        // An item that is not an OrdersGroup throws ClassCastException here.
        item as OrdersGroup
    }

    override fun release() {
    }
}
