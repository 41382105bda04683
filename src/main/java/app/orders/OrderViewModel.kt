/*
 * State for the order dialog: a selection model for order items and the LiveData list of
 * split-receipt items that the dialog posts into.
 */
package app.orders

import androidx.lifecycle.MutableLiveData
import app.pos.RestaurantSyncController
import app.pos.ui.OrderItemsModel
import app.pos.ui.SplitReceiptItem
import app.receipt3.BaseViewModel

class OrderViewModel(pos: app.pos.OrderViewModel, repo: RestaurantSyncController) :
    BaseViewModel(pos, repo) {
    val selection = OrderItemsModel()
    val orderItems = MutableLiveData<List<SplitReceiptItem>>()
}
