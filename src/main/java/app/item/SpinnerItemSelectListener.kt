/*
 * Spinner selection callback that passes the item at the newly chosen position to the optional
 * listener.
 */
package app.item

import mk.ebar.management.data.model.UniqueItem

class SpinnerItemSelectListener<T : UniqueItem>(
    private val position: Int,
    private val listener: ItemSelectListener<T>?,
    private val items: List<T>
) : (Int, String) -> Unit {

    override fun invoke(selectedPosition: Int, selectPositionString: String) {
        // Reselecting the starting position is skipped, and a null listener makes every selection
        // a no-op.
        if (position == selectedPosition) return
        listener?.onItemSelect(items[selectedPosition])
    }
}
