/*
 * Holds one receipt's split state. receipt is lateinit and throws if read before
 * LoadReceiptItemsCoroutine sets it, and items receives that loader's rows.
 */
package app.pos.ui

import androidx.lifecycle.MutableLiveData
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import mk.ebar.management.data.model.Receipt

open class ReceiptViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {

    lateinit var receipt: Receipt
    val selection: OrderItemsModel = OrderItemsModel()
    val items: MutableLiveData<List<SplitReceiptItem>> = MutableLiveData()
}
