/*
 * Spinner selection callback that posts the id found at the chosen position to the live data.
 */
package app.item

import androidx.lifecycle.MutableLiveData

class SelectItemHandler(
    private val position: Int,
    private val viewModel: MutableLiveData<Long>,
    private val items: ArrayList<Long>
) : (Int, String) -> Unit {

    override fun invoke(selectedPosition: Int, selectPositionString: String) {
        // Reselecting the position it was created with posts nothing.
        if (position == selectedPosition) return
        val itemId = items[selectedPosition]
        viewModel.postValue(itemId)
    }
}
