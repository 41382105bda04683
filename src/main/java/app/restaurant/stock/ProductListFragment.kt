/*
 * Shows one restaurant's products in a grid and turns item and menu actions into repository calls
 * or dialogs. onCreate reads restaurant_id from the arguments and builds the category and product
 * LiveData for that restaurant from the database. onBindingReady sizes the grid to the screen
 * width and hands this fragment to the binding as the item-management listener. Delete and
 * duplicate run on IO through the view model's restaurant repository. Add and edit open
 * EditProductDialog. The search menu writes into searchQuery.
 */
package app.restaurant.stock

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.AppUtils
import databinding.FragmentProductListBinding
import app.item.DuplicableItemManagementView
import app.item.ManagedItem
import app.item.MixedItemAdapter
import app.item.ProductItem2 as ProductItem
import mk.ebar.management.R
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog
import app.pos.ProductCopyAction
import app.receipt3.RestaurantReceiptViewModel
import mk.ebar.management.App
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.UniqueItem
import app.ui.BaseBindingFragment
import app.ui.SearchMenuBinder.bindSearch
import app.util2.distinctLiveData
import app.util2.launchOnIoNamed

class ProductListFragment : BaseBindingFragment<FragmentProductListBinding>(R.layout.fragment_product_list, R.menu.search),
    DuplicableItemManagementView
{

    val adapter = MixedItemAdapter(this)

    private val viewModel: RestaurantReceiptViewModel by viewModels { App.viewModelFactory }

    // Lazy because requireContext throws before the fragment is attached, so the database is first
    // opened in onCreate, not at construction.
    private val database = lazy { AppDatabase.getInstance(requireContext()) }

    // Stays 0 until onCreate reads the argument. A bundle without the key also yields 0.
    private var restaurantId = 0L

    override fun getRepo(): app.pos.MenuRepository = viewModel.restaurant

    override fun createViewModel() = viewModel

    val searchQuery = MutableLiveData("")
    lateinit var products: LiveData<List<Product>>
    lateinit var categories: LiveData<List<ProductionCategory>>

    private var spanCount: Int = 1

    // Rows of view type 0 fill a whole line of the grid, and every other row takes one cell, so
    // items of other types sit side by side.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (adapter.getItemViewType(position) == 0) {
                spanCount
            } else 1
        }
    }

    override fun onBindingReady(viewDataBinding: FragmentProductListBinding) {
        view?.resources?.let {
            // Integer division gives how many buttons fit across, e.g. 1080 px wide with a 300 px
            // button gives 3 columns.
            val columns = it.displayMetrics.widthPixels / it.getDimensionPixelSize(R.dimen.button_width)
            // A screen narrower than one button gives 0, but GridLayoutManager rejects a span
            // count below 1.
            spanCount = if (columns < 1) { 1 } else columns
            viewDataBinding.recyclerView.layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = this@ProductListFragment.spanSizeLookup
            }
            viewDataBinding.setItemManagement(this)
            viewDataBinding.lifecycleOwner = viewLifecycleOwner
            viewDataBinding.executePendingBindings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments stop creation here, since the queries below need the restaurant id.
        val args = arguments ?: throw Exception("Argument restaurant_id is not set")
        restaurantId = args.getLong("restaurant_id")

            categories = database.value.productionCategoryDao().getByRestaurantIdLiveData(restaurantId).distinctLiveData().localizeList(database.value)

            products = database.value.productDao().getByRestaurantIdLiveData(restaurantId).distinctLiveData()
    }

    override fun release() {

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        bindSearch(menu, searchQuery)
    }

    // Only product items are handled, and deletion waits for the user to confirm in the dialog.
    override fun onDeleteClick(item: ManagedItem) {
        if (item is ProductItem) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_delete_stock)
                .setMessage(getString(R.string.confirm_delete_stock_no_id, item.product.name))
                .setPositiveButton(R.string.yes) { _, _ -> launchOnIoNamed("deleteProduct") { viewModel.restaurant.deleteProduct(item.product) } }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .create().show()
        }
    }

    override fun onDuplicateClick(item: ManagedItem) {
        if (item is ProductItem) {
            launchOnIoNamed("duplicateProduct") { ProductCopyAction(viewModel.restaurant, item.product).invoke() }
        }
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        if (item is ProductItem) {
            EditProductDialog(requireActivity(), restaurantId, item.product.id)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.addItem) {
            // A null product id asks the dialog to create a new product rather than edit one.
            EditProductDialog(requireActivity(), restaurantId, null)
            true
        }
        else super.onOptionsItemSelected(item)
    }

}
