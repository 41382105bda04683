package app.inventory.receiving

import androidx.recyclerview.widget.GridLayoutManager

/** A receiving takes one column of the grid; a day's header spans the whole row. */
class ReceivingSpanSizeLookup(private val fragment: ReceivingListFragment, private val spanCount: Int) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (fragment.createViewModel().clickHandler.items.getOrNull(position) is FieldState) spanCount else 1
}
