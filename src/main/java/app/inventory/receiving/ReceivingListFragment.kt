/*
 * Lists stock receivings in a grid whose column count fits the screen width. It ties the search
 * menu to the view model's search text, and its add item opens ReceivingDetailFragment as a
 * dialog. The view model comes from App.viewModelFactory and is kept in this fragment's store. It
 * is created on first use, which can be the search binding.
 */
package app.inventory.receiving

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.inventory.receiving.detail.ReceivingDetailFragment
import app.ui.BaseBindingFragment
import app.ui.SearchMenuBinder
import app.ui.binding.RecyclerListBinding2
import mk.ebar.management.App
import mk.ebar.management.R

class ReceivingListFragment : BaseBindingFragment<RecyclerListBinding2>(R.layout.complex_list, R.menu.search_add_menu) {

	// View model scoped to this fragment's store, with its default creation extras.
	private val viewModel by run {
		// Here the factory is the app-wide App.viewModelFactory and not one produced per fragment.
		val factoryProducer = { App.viewModelFactory }
		val ownerProducer = { this }
		val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
		ViewModelLazy(
			ReceivingStockListViewModel::class,
			{ owner.value.viewModelStore },
			factoryProducer,
			{
				(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
					?: CreationExtras.Empty
			}
		)
	}

	override fun createViewModel(): ReceivingStockListViewModel {
		return viewModel
	}

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	override fun onBindingReady(viewDataBinding: RecyclerListBinding2) {
		with(viewDataBinding) {
			// If the fragment has no view yet, the grid layout is not set up at all.
			val res = view?.resources ?: return
			// The column count is computed once from the current screen width.
			var widthPixels:Int = res.displayMetrics.widthPixels
			// Integer division: a screen 1080 px wide with 300 px columns gives 3 columns. A
			// column wider than the screen gives 0, which is raised to 1 below.
			var columnCount: Int =
				widthPixels / res.getDimensionPixelSize(R.dimen.grid_column_width)
			if (columnCount < 1){
				columnCount = 1
			}
			val layoutManager = GridLayoutManager(context, columnCount)
			// The lookup gets the fragment and the column count, so it can decide how many columns
			// each row spans.
			layoutManager.spanSizeLookup = ReceivingSpanSizeLookup(
				this@ReceivingListFragment,
				columnCount
			)
			recyclerView.layoutManager = layoutManager
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		// Reading viewModel.searchText creates the view model if it does not exist yet, and ties
		// the search field to that text.
		SearchMenuBinder.bindSearch(menu, viewModel.searchText)
	}
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when(item.itemId) {
			R.id.menu_add -> {
				ReceivingDetailFragment().apply {
					arguments = Bundle().apply {
						// The detail dialog gets a receiving_id of 0. It is shown in the child
						// fragment manager under the tag new_receiving, so it belongs to this
						// fragment.
						putLong("receiving_id", 0)
					}
				}.show(childFragmentManager, "new_receiving")
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
	}

}
