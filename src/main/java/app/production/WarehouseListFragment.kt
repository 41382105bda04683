/*
 * Grid screen of warehouses whose view model comes from the factory built by ServiceListProvider.
 * The create menu entry opens a text input dialog for a new warehouse name, and the entered text
 * goes to ActionLambda2 bound to this fragment.
 */
package app.production

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.employees.ui.ActionLambda2
import app.pos.ui.ServiceListProvider
import app.receipt3.PrefsViewModel
import app.restaurant.ui.GridMenuFragment
import app.ui.dialog.TextInputDialog
import mk.ebar.management.R

class WarehouseListFragment : GridMenuFragment(
    R.dimen.minimum_item_width, true
) {
    @get:JvmName("getWarehouseListViewModel")
    val viewModel by viewModels<WarehouseListViewModel>(factoryProducer = { ServiceListProvider(2)() as ViewModelProvider.Factory })

    override fun getViewModel() = viewModel

    override fun createViewModel(): PrefsViewModel = viewModel

    /**
     * Runs on every menu preparation, so the create item is shown again each time.
     */
    override fun onPrepareOptionsMenu(menu: Menu) { menu.findItem(R.id.menu_create).isVisible = true }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_create -> {
                // The dialog opens with an empty name, and the handler gets the entered text.
                TextInputDialog(requireContext(), R.string.new_warehouse, R.string.enter_warehouse_name, "", 1) { ActionLambda2(this, 3)(it) }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
