package mk.ebar.management.ui.settings.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.menu.editor.MenuCategoryClickHandler
import app.menu.editor.MenuEditorViewModel
import app.menu.editor.MenuItemClickListener
import app.orders.CaseFunction0
import app.orders.AddCategoryHandler
import app.pos.AddMenuItemJob
import app.util2.AppUtils
import app.ui.ItemEventListener
import app.ui.LifecycleItemAdapter
import app.ui.UpdateActivity
import app.ui.binding.MenuEditorBinding
import mk.ebar.management.App
import mk.ebar.management.BR
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.localizeList

/**
 * The menu editor (opened with the extra "menu_id" from a restaurant's menu list): the menu's
 * categories, the items of the chosen category and the option groups of the chosen item, one list
 * each (side by side on wide screens).
 */
class MenuEditorActivity : UpdateActivity(true) {
    companion object {
        const val REQUEST_NONE = 0
    }

    val viewModel: MenuEditorViewModel by viewModels { App.viewModelFactory }

    val managementViewModel: MenuEditorViewModel get() = viewModel

    lateinit var binding: MenuEditorBinding

    val categoryAdapter: CategoryAdapter by lazy { CategoryClickAdapter(MenuCategoryClickHandler(this, viewModel)) }

    val itemAdapter: ItemAdapter by lazy { ItemClickAdapter(MenuItemClickListener(this, viewModel)) }

    val groupAdapter: GroupAdapter by lazy { CaseFunction0(this, 2)() as GroupAdapter }

    open inner class CategoryAdapter(listener: ItemEventListener<MenuCategory>) : LifecycleItemAdapter<MenuCategory>(listener) {
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_edit_menu_category_view, parent, false)

        // The row's buttons (icon, rename, remove) show on the chosen category while nothing loads.
        override fun bindItemVariables(viewBinding: ViewDataBinding, item: MenuCategory, position: Int) {
            super.bindItemVariables(viewBinding, item, position)
            viewBinding.setVariable(BR.loading, viewModel.loading)
            viewBinding.setVariable(12, viewModel.selectedCategory)
        }

        // A reloaded row is bound anew (a rename changes only the name, which equals leaves out), so it holds the object the chosen category follows.
        override fun areContentsEqual(oldItem: MenuCategory, newItem: MenuCategory) = oldItem === newItem
    }

    inner class CategoryClickAdapter(listener: ItemEventListener<MenuCategory>) : CategoryAdapter(listener)

    open inner class ItemAdapter(listener: ItemEventListener<MenuItem>) : LifecycleItemAdapter<MenuItem>(listener) {
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_edit_menu_item_view, parent, false)
    }

    inner class ItemClickAdapter(listener: ItemEventListener<MenuItem>) : ItemAdapter(listener)

    open inner class GroupAdapter(listener: ItemEventListener<UniqueItem>) : LifecycleItemAdapter<UniqueItem>(listener) {
        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_edit_menu_item_group, parent, false)
    }

    inner class GroupsAdapter(listener: ItemEventListener<UniqueItem>) : GroupAdapter(listener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menuId = intent.getLongExtra("menu_id", 0L)
        val database = viewModel.getDatabase()
        viewModel.menuId = menuId
        viewModel.menuLiveData = database.restaurantMenuDao().getByIdLiveData(menuId).map { it!! }
        // The categories reload on a change of Translation too, as a rename writes only its Translation row.
        val translations = database.invalidationTracker.createLiveData(arrayOf("Translation"), false) { true }
        viewModel.categoriesLiveData = translations.switchMap { database.menuCategoryDao().getByMenuIdLiveData(menuId) }.localizeList(database)
        // The chosen category follows its reloaded row, so its buttons and the items' title show its new name.
        viewModel.categoriesLiveData.observe(this) { list -> list?.find { it.id == viewModel.selectedCategory.value?.id }?.let { viewModel.selectedCategory.value = it } }
        // The items list follows the chosen category.
        viewModel.menuItemsSource.setSource(viewModel.selectedCategory.switchMap { category ->
            database.menuItemDao().getByCategoryIdLiveData(category.id).localizeList(database)
        })

        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_editor)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setMenu(viewModel)
        setSupportActionBar(binding.toolbar)
    }

    /** The toolbar's "add category" and "add item" (with a name typed in a dialog). */
    fun addCategory(name: String) = AddCategoryHandler(this)(name)

    fun addMenuItem(category: MenuCategory, name: String) =
        AppUtils.launchOnIoNamed("addMenuItem") { AddMenuItemJob(viewModel.restaurant, category.id, name, "")() }

    override fun onDestroy() {
        categoryAdapter.release()
        itemAdapter.release()
        groupAdapter.release()
        super.onDestroy()
    }
}
