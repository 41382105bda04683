/*
 * Forwards each item click to PosReceiptsFragment.onEmployeeReceiptsClick after casting the item
 * to TableReceipt, so any other item type throws; release does nothing.
 */
package app.pos2

import android.view.View
import app.ui.ItemEventListener
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem

internal class FragmentItemListener(val fragment: PosReceiptsFragment) : ItemEventListener<UniqueItem> {
    override fun release() {
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        fragment.onEmployeeReceiptsClick(view, item as TableReceipt)
    }
}
