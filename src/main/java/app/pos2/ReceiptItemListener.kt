package app.pos2

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ui.ItemEventListener
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem

/**
 * Release nulls the host, so clicks after that are ignored and the host is no longer referenced.
 */
internal class ReceiptItemListener(private var host: Restaurant2?) : ItemEventListener<UniqueItem> {

    override fun release() {
        host = null
    }

    /**
     * Read once at construction; without a host it falls back to a new MutableLiveData.
     */
    val repositoryLiveData = host?.repository?.profile ?: MutableLiveData()

    override fun onItemClick(view: View, item: UniqueItem) {
        host?.onItemClick(view, item as TableReceipt)
    }

    /** A long press goes to the host too (false, not consumed, once released). */
    fun onItemLongClick(view: View, item: TableReceipt): Boolean = host?.onItemLongClick(view, item) ?: false
}
