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
}
