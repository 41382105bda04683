/*
 * Shows one restaurant's menus in a grid and handles adding, opening and deleting them. onCreate
 * must run before anything else: it reads the restaurant id from the arguments and builds the
 * localized menu LiveData and the adapter. Adding prompts for a name and runs
 * AddRestaurantMenuCoroutine on a background IO job. Deleting asks for confirmation and hands the
 * menu to DeleteMenuListener, and tapping a menu opens MenuEditorActivity with its id.
 */
package app.production

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.printing.DeferredValueProvider
import app.orders.PosOrdersDismissListener
import app.pos.AddRestaurantMenuCoroutine
import app.receipt3.PrefsViewModel
import app.receipt3.RestaurantReceiptViewModel
import app.ui.BaseBindingFragment
import app.ui.SearchMenuBinder
import app.ui.binding.MenuListBindingBase
import app.ui.dialog.TextInputDialog
import app.util2.AppUtils
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.RestaurantMenu
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.ui.settings.menu.MenuEditorActivity

class RestaurantMenuFragment : BaseBindingFragment<MenuListBindingBase>(R.layout.fragment_menu_list, R.menu.menu_search), RestaurantMenuActions {
    override fun createViewModel(): RestaurantReceiptViewModel = restaurantViewModel

    /**
     * Zero until onCreate reads it from the arguments.
     */
    private var restaurantId = 0L
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var menus: LiveData<List<RestaurantMenu>>
    var adapter: RestaurantMenuAdapter? = null
    private val restaurantViewModel: RestaurantReceiptViewModel by viewModels(factoryProducer = DeferredValueProvider())
    /**
     * Lazy, so the view model is requested only when the database is first needed, which happens
     * in onCreate.
     */
    private val database: AppDatabase by lazy { restaurantViewModel.database }

    /**
     * Current search text bound to the search menu item; it starts as an empty query.
     */
    val searchQuery = MutableLiveData("")

    override fun onBindingReady(binding: MenuListBindingBase) {
        // Without a view there are no resources to size the grid, so binding setup is skipped.
        val resources = view?.resources ?: return
        // One grid column per menu item width, at least one
        val spanCount = (resources.displayMetrics.widthPixels / resources.getDimensionPixelSize(R.dimen.menu_item_width)).coerceAtLeast(1)
        // Example: a 1080 px display with 300 px items gives 3 columns, while a 200 px display
        // gives 0, which is raised to 1.
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.listener = this@RestaurantMenuFragment
        // The view's lifecycle stops LiveData updates in the layout once the view is destroyed,
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the listener and owner right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle is fatal; a bundle without restaurant_id makes getLong return
        // 0.
        val arguments = arguments ?: throw Exception("Argument restaurant_id is not set")
        restaurantId = arguments.getLong("restaurant_id")
        // Only distinct emissions of the restaurant's menus reach localization.
        menus = AppUtils.distinctLiveData(database.restaurantMenuDao().getByRestaurantIdLiveData(restaurantId)).localizeList(database)
        adapter = RestaurantMenuAdapter(this, restaurantId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        SearchMenuBinder.bindSearch(menu, searchQuery)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                // The name typed in the dialog becomes the name of the new menu for this
                // restaurant.
                TextInputDialog(requireContext(), R.string.menu_new_menu, R.string.restaurant_name, "", InputType.TYPE_CLASS_TEXT) { name ->
                    AppUtils.launchOnIoNamed("addRestaurantMenu", AddRestaurantMenuCoroutine(restaurantId, restaurantViewModel.restaurant, name))
                }
                // Consumes the add action; any other item falls through to the default handling.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(view: View, item: RestaurantMenu) {
        val context = requireContext()
        val intent = Intent(context, MenuEditorActivity::class.java)
        intent.putExtra("menu_id", item.id)
        context.startActivity(intent)
    }

    override fun onDeleteClick(view: View, item: RestaurantMenu) {
        val context = requireContext()
        // The menu is removed only through the positive button; cancel just closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.menu_menu_delete)
            .setMessage(getString(R.string.menu_delete_warning, item.localizedName))
            .setPositiveButton(R.string.delete, DeleteMenuListener(this, item))
            .setNegativeButton(R.string.cancel, PosOrdersDismissListener(1))
            .create()
            .show()
    }

    override fun release() {

    }
}
