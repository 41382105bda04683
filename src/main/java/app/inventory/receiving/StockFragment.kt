/*
 * Shows the restaurant's stock in a grid through a StockViewModel kept in this fragment's store.
 * The view model is built on the first read of viewModel.value, from the factory that
 * StockFactoryProducer(1) returns. createViewModel and getViewModel therefore share one instance.
 */
package app.inventory.receiving

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.pos.ui.ServiceListProvider as StockFactoryProducer
import app.restaurant.ui.GridMenuFragment

// 2131165270 is a dimension resource.
class StockFragment : GridMenuFragment(2131165270, false) {

    // View model scoped to this fragment's store, with its default creation extras.
    private val viewModel: ViewModelLazy<StockViewModel> = run {
        // If the produced object is not a ViewModelProvider.Factory, the cast throws
        // ClassCastException when the view model is first built.
        val factoryProducer = { StockFactoryProducer(1)() as ViewModelProvider.Factory }
        val ownerProducer = { this }
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            StockViewModel::class,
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

}
