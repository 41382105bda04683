package app.pos.ui

import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Lets items that ask for full width span all columns of the grid.
 */
class PosSpanSizeLookup(val items: MediatorLiveData<List<Any>>,
                        val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Every non-null item must be a FullWidthItem or the cast throws. An unloaded list or an
        // out-of-range position gets span 1.
        val item = items.value?.getOrNull(position) as FullWidthItem?
        return if (item != null && item.fullWidth) spanCount else 1
    }
}
