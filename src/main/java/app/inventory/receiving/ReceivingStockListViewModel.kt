/*
 * Backs the stock receiving list for one restaurant. It exposes the restaurant's receivings as
 * localized LiveData, a search text that starts empty, and an adapter that reports clicks back to
 * this view model. A delete first asks for confirmation in a dialog, then removes the receiving on
 * an IO coroutine. Opening a receiving shows a detail dialog fragment for its id.
 */
package app.inventory.receiving

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.inventory.receiving.detail.ReceivingDetailFragment
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.receipt3.RestaurantReceiptViewModel
import app.ui.ItemEventListener
import app.util2.distinctUntilChanged
import app.util2.launchOnIoNamed
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.localizeLocalizableList

class ReceivingStockListViewModel(
    restaurant: MenuRepository, repo: RestaurantSyncController
) : RestaurantReceiptViewModel(restaurant, repo), ItemHandler {

    /**
     * The adapter gets this view model as its ItemHandler, so its delete, open and item clicks
     * come back to the overrides below.
     */
    val clickHandler = ReceivingAdapter(this)

    /**
     * Filtered by the restaurant id read once at construction. distinctUntilChanged keeps
     * observers from re-rendering when the query emits an equal list; each sender's name id is
     * localized into its name.
     */
    val stockLiveData = database.receivingStockDao().getByRestaurantIdLiveData(restaurant.restaurantId)
        .distinctUntilChanged().localizeLocalizableList(database)

    init {
        // The localized result is not kept
        database.warehouseDao().getByRestaurantIdLiveData(restaurant.restaurantId)
            .distinctUntilChanged().localizeList(database)
    }

    val searchText = MutableLiveData("")

    /**
     * The receiving's sending number fills the message format. Only the positive button deletes;
     * cancel just dismisses and leaves the data unchanged.
     */
    override fun onDeleteClick(view: View, receivingStock: ReceivingItem) {
        val context = view.context
        AlertDialog.Builder(context)
            .setTitle(R.string.delete_stock_receiving_title)
            .setMessage(context.getString(R.string.delete_stock_receiving_message, receivingStock.receiving.receiving.sendingNumber))
            .setPositiveButton(R.string.action_delete) { _, _ ->
                deleteStockReceiving(receivingStock)
            }
            .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    /**
     * The id is read before launching, so the coroutine captures only a Long. The DAO delete runs
     * off the main thread as a named IO task.
     */
    private fun deleteStockReceiving(item: ReceivingItem) {
        val receivingId = item.receiving.receiving.id
        launchOnIoNamed("deleteStockReceiving") { database.receivingStockDao().delete(receivingId) }
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // The cast throws ClassCastException if the adapter passes any other UniqueItem type.
        item as ReceivingStockUniqueItem
        ItemEventListener.DefaultItemEvents.onItemClick2(view, item)
    }

    override fun onOpenClick(fragmentManager: FragmentManager,
        receivingStock: ReceivingItem) {
        val receiving = receivingStock.receiving.receiving
        val id = receiving.id
        // The id goes in under the key "receiving_id". The tag includes the id, e.g.
        // "receiving_42", so detail dialogs for different receivings get distinct tags.
        ReceivingDetailFragment().apply {
            arguments = Bundle().apply { putLong("receiving_id", id) }
        }.show(fragmentManager, "receiving_${receiving.id}")
    }

    override fun release() {
    }

}
