package app.menu.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.receipt3.RestaurantReceiptViewModel
import app.util2.launchOnIoNamed
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.RestaurantMenu

/**
 * Editor state shared by the click handlers and adapters: selections, edit buffers and list
 * sources.
 */
class MenuEditorViewModel(restaurant: MenuRepository, repo: RestaurantSyncController)
    : RestaurantReceiptViewModel(restaurant, repo) {
    var selectedId : Long = 0L
    /** The edited menu's id: the category row's rename reads it as selectedId. */
    var menuId: Long by this::selectedId

    /** The editor's handlers name the restaurant's menu repository so. */
    val menuRepository: MenuRepository get() = restaurant

    /**
     * These are lateinit, so reading them before assignment throws.
     */
    lateinit var menuLiveData: LiveData<RestaurantMenu>
    lateinit var categoriesLiveData: LiveData<List<MenuCategory>>
    val menuItemsSource = SwitchableLiveData<List<MenuItem>>(3)
    val groupItemsSource = SwitchableLiveData<List<MenuItemGroupRow>>(3)
    val selectedCategory = MutableLiveData<MenuCategory>()
    val selectedMenuItem = MutableLiveData<MenuItem>()
    val selectedItemGroup = MutableLiveData<MenuItemGroup>()
    var editedMenuItem: MenuItem? = null
    var editedGroupItem: MenuItemGroupItem? = null
    val selectedGroupItem = MutableLiveData<MenuItemGroupItem>()

    /** A group item row's click selects that item. */
    val itemSelectionListener = GroupItemSelectListener { selectedGroupItem.postValue(it) }

    fun interface GroupItemSelectListener {
        fun onItemSelected(item: MenuItemGroupItem?)
    }
    /**
     * Starts false and is bound into each group-item row.
     */
    val loading = MutableLiveData(false)
    /**
     * Starts at 0. Clicking an already selected category sets it to 1.
     */
    val selectedTab = MutableLiveData(0)

    /** Renames the edited menu: its name is the translation row of the text (found or created). */
    fun updateMenuTitle(name: String) = launchOnIoNamed("updateMenuTitle") {
        val menu = menuLiveData.value ?: return@launchOnIoNamed
        val database = restaurant.database
        database.restaurantMenuDao().updateOrIgnore(menu.copy(name = database.translationDao().getOrCreate(name)))
    }

    /** Renames a category of the menu when executed. */
    fun updateGroupNameInRestaurantTask(category: MenuCategory, name: String) = EditorTask("updateGroupName") {
        restaurant.database.menuCategoryDao().setName(category.id, restaurant.database.translationDao().getOrCreate(name))
    }

    /** A write of the editor that starts on execute(). */
    class EditorTask(private val name: String, private val block: suspend CoroutineScope.() -> Unit) {
        fun execute() = launchOnIoNamed(name, block)
    }
}
