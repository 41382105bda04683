/*
 * Binds the menu editor screen's views to a MenuEditorViewModel and a MenuEditorActivity. The view
 * model's LiveData sources are observed through numbered slots, and each change sets one bit in
 * mDirtyFlags. executeBindings then re-reads only the sources and adapters whose bits are set and
 * pushes the results into the toolbar title, the section titles, the three lists and the
 * visibility of the three tab containers. Clicks on the three add buttons go through ClickCallback
 * objects into _internalCallbackOnClick. There they open a text-input dialog or start a repository
 * request.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.menu.editor.MenuEditorViewModel
import app.ui.RecyclerViewBinder
import app.ui.dialog.TextInputDialog
import app.util2.launchRequest
import app.util2.setVisibleOrGone
import app.util2.setVisibleOrInvisible
import app.database.SwitchableLiveData
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.RestaurantMenu
import callback.ClickCallback
import mk.ebar.management.ui.settings.menu.MenuEditorActivity

class MenuEditorBinding2 private constructor(
    bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>
) : MenuEditorBinding(
    bindingComponent, root, 7,
    os[3] as TextView,
    os[7] as TextView,
    os[11] as TextView,
    os[4] as RecyclerView,
    os[8] as RecyclerView,
    os[12] as RecyclerView,
    os[0] as LinearLayout,
    os[6] as TextView,
    os[10] as TextView,
    os[1] as Toolbar
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val addCategoryButton get() = titleText
    private val addItemButton get() = subtitleText
    private val addGroupButton get() = hintText
    private val categoriesRecyclerView get() = firstList
    private val itemsRecyclerView get() = secondList
    private val groupsRecyclerView get() = thirdList
    private val categoryTitle get() = emptyText
    private val itemTitle get() = countText
    /**
     * Bitmask of pending work. 0x1 is the menu, 0x2 the menu items, 0x4 the categories, 0x8 the
     * selected category, 0x10 the selected item, 0x20 the selected tab, 0x40 the group items, 0x80
     * the activity, 0x100 the view model and 0x200 a full rebind. Starting at -1 leaves the
     * binding pending until init calls invalidateAll.
     */
    var mDirtyFlags = -1L

    /**
     * One container per tab; executeBindings shows only the one matching the selected tab index (0
     * top, 1 middle, 2 bottom).
     */
    val mContainerBottom: ConstraintLayout

    val mContainerMiddle: ConstraintLayout

    val mContainerTop: ConstraintLayout

    /**
     * The number passed to each ClickCallback in init is the sourceId that
     * _internalCallbackOnClick switches on: 1 for adding a category, 2 for adding an item and 3
     * for adding a group.
     */
    val mCallback2: ClickCallback
    val mCallback3: ClickCallback
    val mCallback1: ClickCallback

    /**
     * mapBindings fills a 14-slot array from the inflated layout, and the private constructor
     * picks views out of it by index.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds)
    )

    /**
     * Reads the flags under the same lock the setters and change handlers use. Any set bit,
     * including the initial -1, means a pass is still owed.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns 0x200 rather than OR-ing it in. Every mask tested in executeBindings includes 0x200,
     * so this single bit reruns every section, including attaching the click listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x200L }
        requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings. Only
     * fieldId 0 marks work, so any other field id returns false. Returning true reports that the
     * change needs a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                return onChangeMenu(fieldId)
            }
            1 -> {
                `object` as SwitchableLiveData<*>?
                return onChangeMenuItems(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onChangeCategories(fieldId)
            }
            3 -> {
                `object` as MutableLiveData<*>?
                return onChangeSelectedCategory(fieldId)
            }
            4 -> {
                `object` as MutableLiveData<*>?
                return onChangeSelectedItem(fieldId)
            }
            5 -> {
                `object` as MutableLiveData<*>?
                return onChangeGroups(fieldId)
            }
            // Slot 6 holds the group items source, and its bit 0x40 is set inline instead of
            // through a helper.
            6 -> {
                `object` as SwitchableLiveData<*>?
                // field id 0 means every property changed
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                    return true
                }
            }
        }
        return false
    }

    fun onChangeMenu(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    fun onChangeMenuItems(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    fun onChangeCategories(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    fun onChangeSelectedCategory(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    fun onChangeSelectedItem(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    /**
     * Slot 5 is registered with menu.selectedTab, so this sets the tab bit 0x20.
     */
    fun onChangeGroups(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    /**
     * Returns false for any id other than the two handled here, so a caller can tell the variable
     * is not one this binding uses.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setActivity(variable as MenuEditorActivity?)
        } else if (16 == variableId) {
            setMenu(variable as MenuEditorViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x80 is in the adapter masks 0x384, 0x382 and 0x3c0, so a new activity re-reads all
     * three adapters on the next pass.
     */
    override fun setActivity(activity: MenuEditorActivity?) {
        this.activity = activity
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Bit 0x100 is in every LiveData mask, so a new view model re-reads and re-registers every
     * source. It leaves the click listeners alone, because those sit under 0x200 only.
     */
    override fun setMenu(menu: MenuEditorViewModel?) {
        this.menu = menu
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Runs in two phases: it first computes values for the dirty sections, then applies them to
     * views. Both phases test the same masks, so a value is only applied when it was computed in
     * the same pass.
     */
    protected override fun executeBindings() {
        val dirtyFlags: Long
        // Takes and clears the flags together under the lock. A change that arrives during the
        // pass sets fresh bits for a later pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val activity = this.activity
        var categoriesList: List<MenuCategory>? = null
        var titleMenu: String? = null
        var selectCategory = false
        var selectItem = false
        var selectGroup = false
        var categorySelected = false
        var menuItemList: List<MenuItem>? = null
        var titleItem: String? = null
        var groupItemList: List<*>? = null
        var categoryItem: MenuCategory? = null
        var menuItem: MenuItem? = null
        var restaurantMenu: RestaurantMenu? = null
        var titleCategory: String? = null
        val menu = this.menu
        var categoryAdapter: MenuEditorActivity.CategoryAdapter? = null
        var itemAdapter: MenuEditorActivity.ItemAdapter? = null
        var groupAdapter: MenuEditorActivity.GroupAdapter? = null
        var menuViewModelMenu: LiveData<RestaurantMenu>? = null
        var androidxDatabindingViewDataBindingSafeUnboxApplyMenuTabIndexSelectedTab: Int
        // Adapters are fetched only when the activity, the view model, a full rebind or the
        // matching list changed. For example, a pass with only 0x8 set (a category selection)
        // gives 0x8 and 0x3c6 == 0, so all of this is skipped.
        if (dirtyFlags and 0x3c6L != 0L) {
            if (dirtyFlags and 0x384L != 0L) {
                if (activity != null) {
                    categoryAdapter = activity.categoryAdapter
                }
            }
            if (dirtyFlags and 0x382L != 0L) {
                if (activity != null) {
                    itemAdapter = activity.itemAdapter
                }
            }
            if (dirtyFlags and 0x3c0L != 0L) {
                if (activity != null) {
                    groupAdapter = activity.groupAdapter
                }
            }
        }
        // 0x3ff covers every bit, so this block is skipped only when the pass has nothing to do.
        if (dirtyFlags and 0x3ffL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                if (menu != null) {
                    // lateinit property, throws while the menu is not set yet
                    menuViewModelMenu = menu.menuLiveData
                }
                // Runs even when menu is null, so slot 0 always tracks whichever LiveData the
                // current view model exposes, or none.
                updateLiveDataRegistration(0, menuViewModelMenu)
                if (menuViewModelMenu != null) {
                    restaurantMenu = menuViewModelMenu.value
                }
                val localizedName = restaurantMenu?.localizedName
                titleMenu = toolbar.resources.getString(2132017624, localizedName)
            }
            if (dirtyFlags and 0x382L != 0L) {
                val menuViewModelMenuItemsSource = menu?.menuItemsSource
                // Same pattern for slot 1. With no view model, the source and the list stay null.
                updateLiveDataRegistration(1, menuViewModelMenuItemsSource)
                if (menuViewModelMenuItemsSource != null) {
                    menuItemList = menuViewModelMenuItemsSource.value
                }
            }
            if (dirtyFlags and 0x384L != 0L) {
                // lateinit property, throws while the categories are not set yet
                val categoriesLiveData = menu?.categoriesLiveData
                updateLiveDataRegistration(2, categoriesLiveData)
                if (categoriesLiveData != null) {
                    categoriesList = categoriesLiveData.value
                }
            }
            if (dirtyFlags and 0x308L != 0L) {
                val selectedCategory = menu?.selectedCategory
                updateLiveDataRegistration(3, selectedCategory)
                if (selectedCategory != null) {
                    categoryItem = selectedCategory.value
                }
                // categorySelected is false while the selected category LiveData holds null, and
                // the items list's visibility below depends on it.
                categorySelected = categoryItem != null
                val localizedName = categoryItem?.localizedName
                titleCategory = categoryTitle.resources.getString(2132017799, localizedName)
            }
            if (dirtyFlags and 0x310L != 0L) {
                val selectedMenuItem = menu?.selectedMenuItem
                updateLiveDataRegistration(4, selectedMenuItem)
                if (selectedMenuItem != null) {
                    menuItem = selectedMenuItem.value
                }
                val localizedName = menuItem?.localizedName
                titleItem = itemTitle.resources.getString(2132017799, localizedName)
            }
            if (dirtyFlags and 0x320L != 0L) {
                val selectedTab = menu?.selectedTab
                updateLiveDataRegistration(5, selectedTab)
                // safeUnbox turns a null tab value into 0. A missing or empty selection therefore
                // selects the category tab.
                androidxDatabindingViewDataBindingSafeUnboxApplyMenuTabIndexSelectedTab =
                    ViewDataBinding.safeUnbox(selectedTab?.value)
                // Exactly one of the three flags is true for tab values 0 to 2. For example, value
                // 1 gives selectItem true and the other two false, while any other value leaves
                // all three false.
                selectGroup = androidxDatabindingViewDataBindingSafeUnboxApplyMenuTabIndexSelectedTab == 2
                selectItem = androidxDatabindingViewDataBindingSafeUnboxApplyMenuTabIndexSelectedTab == 1
                selectCategory =
                    androidxDatabindingViewDataBindingSafeUnboxApplyMenuTabIndexSelectedTab == 0
            }
            if (dirtyFlags and 0x3c0L != 0L) {
                val groupItemsSource = menu?.groupItemsSource
                updateLiveDataRegistration(6, groupItemsSource)
                if (groupItemsSource != null) {
                    groupItemList = groupItemsSource.value
                }
            }
        }
        // batch finished
        if (dirtyFlags and 0x200L != 0L) {
            // Attached only on a full rebind (0x200), which init triggers once. The listeners
            // never change afterwards.
            addCategoryButton.setOnClickListener(mCallback3)
            addItemButton.setOnClickListener(mCallback1)
            addGroupButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x320L != 0L) {
            // With selectGroup false, selectItem true and selectCategory false, the bottom and top
            // containers go to gone and only the middle one shows.
            setVisibleOrGone(mContainerBottom, selectGroup)
            setVisibleOrGone(mContainerMiddle, selectItem)
            setVisibleOrGone(mContainerTop, selectCategory)
        }
        if (dirtyFlags and 0x384L != 0L) {
            // The adapter passed here is null whenever no activity is set.
            RecyclerViewBinder.setupRecyclerView(
                categoriesRecyclerView, categoriesList, categoryAdapter, null, null
            )
        }
        if (dirtyFlags and 0x308L != 0L) {
            // The items list depends on the selected category, so its visibility follows
            // categorySelected.
            setVisibleOrInvisible(itemsRecyclerView, categorySelected)
            TextViewBindingAdapter.setText(categoryTitle, titleCategory)
        }
        if (dirtyFlags and 0x382L != 0L) {
            RecyclerViewBinder.setupRecyclerView(
                itemsRecyclerView, menuItemList, itemAdapter, null, null
            )
        }
        if (dirtyFlags and 0x3c0L != 0L) {
            RecyclerViewBinder.setupRecyclerView(
                groupsRecyclerView, groupItemList, groupAdapter, null, null
            )
        }
        if (dirtyFlags and 0x310L != 0L) {
            TextViewBindingAdapter.setText(itemTitle, titleItem)
        }
        if (dirtyFlags and 0x301L != 0L) {
            toolbar.setTitle(titleMenu)
        }
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Each branch copies the variables into locals first, so a setter running at the same time
        // cannot change them between the null check and their use.
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val activity = this.activity
                if (activity != null) {
                    // The lambda receives the text entered in the dialog and passes it to the
                    // activity as the new category name.
                    TextInputDialog(activity, 2132017794, 2132017795, 1) { name: String ->
                        activity.addCategory(name)
                    }
                }
            }
            2 -> {
                // localize variables for thread safety
                val activity = this.activity
                val menu = this.menu
                if (activity != null && menu != null) {
                    val selectedCategory = menu.selectedCategory
                    if (selectedCategory != null) {
                        // With no category chosen yet there is nothing to add the item to.
                        val category: MenuCategory = selectedCategory.value ?: return
                        TextInputDialog(activity, 2132017796, 2132017797, 1) { name: String ->
                            activity.addMenuItem(category, name)
                        }
                    }
                }
            }
            3 -> {
                // localize variables for thread safety
                val activity = this.activity
                val menu = this.menu
                if (activity != null && menu != null) {
                    val selectedMenuItem = menu.selectedMenuItem
                    if (selectedMenuItem != null) {
                        val item: MenuItem = selectedMenuItem.value ?: return
                        val viewModel = activity.viewModel
                        // The item id is read before launching, so the request targets the item
                        // selected at click time.
                        val id = item.id
                        val repository = viewModel.restaurant
                        // launchRequest receives a label and a block that calls the restaurant
                        // repository for the chosen item.
                        launchRequest("addGroupToMenuItem") {
                            repository.addGroupToMenuItem(id)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lists one layout view id, placed at slot 13 of the array mapBindings fills. That view
         * has no binding expressions and is never read back by this class.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131428277, 13)
        }
    }

    /**
     * Clears the tags on every bound view and sets the root's tag. The ClickCallback objects are
     * created before invalidateAll, so the full pass it requests has non-null listeners to attach.
     */
    init {
        addCategoryButton.setTag(null)
        addItemButton.setTag(null)
        addGroupButton.setTag(null)
        mContainerTop = os[2] as ConstraintLayout
        mContainerTop.setTag(null)
        mContainerMiddle = os[5] as ConstraintLayout
        mContainerMiddle.setTag(null)
        mContainerBottom = os[9] as ConstraintLayout
        mContainerBottom.setTag(null)
        categoriesRecyclerView.setTag(null)
        itemsRecyclerView.setTag(null)
        groupsRecyclerView.setTag(null)
        container.setTag(null)
        categoryTitle.setTag(null)
        itemTitle.setTag(null)
        toolbar.setTag(null)
        setRootTag(root)
        // listeners
        mCallback2 = ClickCallback(this, 3)
        mCallback3 = ClickCallback(this, 1)
        mCallback1 = ClickCallback(this, 2)
        invalidateAll()
    }
}
