package app.inventory.receiving

import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.ItemEventListener
import mk.ebar.management.data.model.UniqueItem

/** The goods-received list's row actions: open a receiving, delete it. */
interface ItemHandler : ItemEventListener<UniqueItem> {
    fun onOpenClick(fragmentManager: FragmentManager, receivingStock: ReceivingItem)

    fun onDeleteClick(view: View, receivingStock: ReceivingItem)
}
