/*
 * Grid screen of the restaurant's POS devices, with cells sized by the menu item width dimension.
 */
package app.production

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.pos.ui.DefaultValueProvider
import app.receipt3.PrefsViewModel
import app.restaurant.ui.GridMenuFragment
import app.restaurant.ui.ItemListViewModel
import mk.ebar.management.R

class PosListFragment : GridMenuFragment(R.dimen.menu_item_width, true) {
    override fun createViewModel(): PrefsViewModel = posListViewModel

    override fun getViewModel(): ItemListViewModel<*> = posListViewModel

    /**
     * Scoped to this fragment and created lazily on first access; the cast throws if the provider
     * yields something other than a ViewModelProvider.Factory.
     */
    private val posListViewModel: PosListViewModel by viewModels(factoryProducer = { DefaultValueProvider(0)() as ViewModelProvider.Factory })
}
