/*
 * Dialog that lists one counter's count entries and lets the user edit or delete them. onCreate
 * reads the counter id from the arguments and points the view model's counter and entries LiveData
 * at database queries for that id. A click opens a text dialog that overwrites an entry's state,
 * and a long click asks before deleting. Both writes run in coroutines launched against the view
 * model.
 */
package app.inventory.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.receipt3.BaseViewModel
import app.ui.BaseBindingDialogFragment
import app.ui.ItemEventListener
import app.ui.binding.ItemActionBarBinding
import app.ui.dialog.TextInputDialog
import app.util2.launchInViewModelAuto
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.InventoryCounterItem
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.localize

class InventoryCounterFragment : BaseBindingDialogFragment<ItemActionBarBinding>(R.layout.item_action_bar),
    ItemClickListener {
    val viewModel: InventoryCounterViewModel = App.viewModelFactory.create(InventoryCounterViewModel::class.java)

    val adapter = InventoryCounterItemAdapter(this)

    /**
     * Set in onCreate after the queries are wired; stays 0 until then.
     */
    var counterId: Long = 0L

    /** The view model and the counter under the names the counter's input handlers use. */
    val mainViewModel: InventoryCounterViewModel get() = viewModel
    val inventoryCounterId: Long get() = counterId
    override fun createViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun release() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a missing arguments bundle dismisses; a bundle without the key gives 0, which is
        // queried like any other id.
        val id = arguments?.getLong("inventory_counter_id") ?: run {
            dismiss()
            return
        }
        // Throws when the fragment is not attached to a context.
        requireContext()
        viewModel.counterLiveData.setSource(
            viewModel.database.inventoryCounterDao().getById(id).localize(viewModel.database)
        )
        viewModel.itemsLiveData.setSource(viewModel.database.inventoryCounterItemDao().getByCounterId(id))
        counterId = id
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // Items from this list are expected to be count entries; any other UniqueItem throws here.
        item as InventoryCounterItem
        ItemEventListener.DefaultItemEvents.onItemClick(view, item)
        // The dialog starts with the current state; input that is not a number, such as "3,5",
        // saves nothing.
        TextInputDialog(view.context, R.string.edit_state, R.string.ok, item.state.toString(), 2) {
            val state = it.toDoubleOrNull() ?: return@TextInputDialog Unit
            launchInViewModelAuto(viewModel) {
                viewModel.database.inventoryCounterItemDao()
                    .updateState(item.id, state)
            }
        }
    }

    override fun onItemLongClick(view: View, item: InventoryCounterItem) {
        AlertDialog.Builder(view.context).apply {
            setTitle(R.string.confirm_delete_item)
            // Deletion runs only on the positive button; dismissing the dialog keeps the entry.
            setPositiveButton(R.string.yes) { _, _ ->
                launchInViewModelAuto(viewModel) {
                    deleteItem(item)
                }
            }
        }
            .create().show()
    }

    private suspend fun deleteItem(item: InventoryCounterItem) {
        viewModel.database.inventoryCounterItemDao()
            .delete(item.id)
    }
}
