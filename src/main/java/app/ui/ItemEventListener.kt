package app.ui

import android.view.View
import mk.ebar.management.data.model.UniqueItem

interface ItemEventListener<in T : UniqueItem> {
    /**
     * Click handling does nothing by default, but release must always be implemented.
     */
    fun onItemClick(view: View, item: T) {
    }

    fun release()

    /** The default click of the interface, for implementations that call it as their super's. */
    object DefaultItemEvents {
        fun onItemClick(view: View, item: UniqueItem) {}

        fun onItemClick2(view: View, item: UniqueItem) {}
    }
}
