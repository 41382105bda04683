/*
 * Shows inventory movement lines in a grid through an InventoryViewModel kept in this fragment's
 * own view model store, and adds a menu entry that asks for a new product name. The view model is
 * built on the first read of viewModel.value, so createViewModel and getViewModel return the same
 * instance.
 */
package app.inventory.receiving

import androidx.lifecycle.viewmodel.CreationExtras
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.pos.ui.ServiceListProvider as InventoryFactoryProducer
import app.pos.ui.PosActionLambda
import app.restaurant.ui.GridMenuFragment
import app.ui.dialog.TextInputDialog
import mk.ebar.management.R

// 2131165270 is a dimension resource.
class InventoryFragment: GridMenuFragment(2131165270, false) {

    // View model scoped to this fragment's store, with its default creation extras.
    val viewModel: ViewModelLazy<InventoryViewModel> = run {
        // The factory is the result of invoking InventoryFactoryProducer(1), cast to
        // ViewModelProvider.Factory; any other result throws ClassCastException when the view
        // model is first built.
        val factoryProducer = { InventoryFactoryProducer(1)() as ViewModelProvider.Factory }
        val ownerProducer = { this }
        // The owner is looked up only when the store or the creation extras are first needed.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            InventoryViewModel::class,
            { owner.value.viewModelStore },
            factoryProducer,
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    override fun createViewModel() = viewModel.value
    override fun getViewModel() = viewModel.value

    /**
     * Sets the add item visible on every menu preparation, whatever state the base class left it
     * in.
     */
    override fun onPrepareOptionsMenu(menu: Menu) { menu.findItem(R.id.menu_add).isVisible = true }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.menu_add -> {
                // The dialog opens with an empty plain-text field, and the entered name goes to
                // PosActionLambda(this, 4); returning true marks the click as handled.
                TextInputDialog(requireContext(), R.string.new_product, R.string.new_product_name, "", InputType.TYPE_CLASS_TEXT) { PosActionLambda(this, 4)(it) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
