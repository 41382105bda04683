/*
 * Grid screen of production departments that hands one view model to both view model hooks of
 * GridMenuFragment and adds an Add menu action. The action opens a text dialog and, when it is
 * confirmed, adds a department with the entered name on a background coroutine.
 */
package app.production

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.viewModels
import app.di.viewModelFactoryProducer
import app.restaurant.ui.GridMenuFragment
import app.restaurant.ui.ItemListViewModel
import app.ui.dialog.TextInputDialog
import app.util2.AppUtils
import mk.ebar.management.R

class ProductionDepartmentFragment :
    GridMenuFragment(R.dimen.minimum_item_width, true) {

    val departmentViewModel: ProductionDepartmentViewModel by viewModels(
        factoryProducer = viewModelFactoryProducer
    )

    override fun createViewModel() = departmentViewModel

    override fun getViewModel(): ItemListViewModel<ProductionDepartmentItem> = departmentViewModel

    /**
     * The add action is made visible each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu) { menu.findItem(R.id.action_add).isVisible = true }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // true.also reports the click as handled while opening the dialog as a side effect; other
        // items go to the base class.
        R.id.action_add -> true.also {
            // The dialog starts with an empty name, and the lambda receives the text the user
            // enters.
            TextInputDialog(
                requireContext(),
                R.string.prod_department_add,
                R.string.hint_name,
                "",
                1,
            ) { name ->
                AppUtils.launchOnIoNamed("addProductionDepartment") { departmentViewModel.restaurant.addProductionDepartment(name) }
            }
        }
        else -> super.onOptionsItemSelected(item)
    }
}
