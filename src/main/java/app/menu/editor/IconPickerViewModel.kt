/*
 * State shared by the icon picker and whatever opens it: the search text, the loaded icon list and
 * the callback that receives the chosen icon.
 */
package app.menu.editor

import androidx.lifecycle.MutableLiveData
import app.pos.RestaurantSyncController
import app.receipt3.ReceiptViewModel

class IconPickerViewModel(repo: RestaurantSyncController) : ReceiptViewModel(repo) {
    val searchText = MutableLiveData("")
    var callback: CategoryIconChangeHandler? = null
    val icons: MutableLiveData<List<IconItem>> = MutableLiveData()
}
