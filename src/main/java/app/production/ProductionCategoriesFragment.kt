/*
 * Shows the production categories in a grid and adds new ones from the options menu. The view
 * model is created lazily by the app-wide factory, and the same instance is returned to the base
 * class from both getters. Choosing add builds a text dialog; the name entered there is saved as a
 * new category in a background IO job.
 */
package app.production

import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.viewModels
import app.ui.dialog.TextInputDialog
import app.restaurant.ui.GridMenuFragment
import app.util2.AppUtils
import mk.ebar.management.App
import mk.ebar.management.R

class ProductionCategoriesFragment :
        GridMenuFragment(R.dimen.minimum_item_width, true) {
    val model: ProductionCategoriesViewModel by viewModels {
        App.viewModelFactory
    }

    override fun getViewModel() = model

    override fun createViewModel() = model

    override fun onPrepareOptionsMenu(menu: Menu) { menu.findItem(R.id.add_item).isVisible = true }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.add_item -> {
                    TextInputDialog(requireContext(), R.string.add_category, R.string.category_name, "", InputType.TYPE_CLASS_TEXT) { name ->
                        AppUtils.launchOnIoNamed("addProductionCategory") { model.restaurantRepository.addProductionCategory(name) }
                    }
                    // Returning true marks the add action as handled, so the base class never sees
                    // it.
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
}
