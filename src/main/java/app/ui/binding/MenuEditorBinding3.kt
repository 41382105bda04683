/*
 * Binds the menu editor screen's views to an activity and a view model, keeping three lists, the
 * toolbar title and the selection labels current. Setting either variable, or a change in one of
 * six LiveData sources, sets a bit in dirtyFlags and requests a rebind. executeBindings() then
 * takes and clears the flags under the lock and refreshes only the views whose masks match. The
 * LiveData registrations it makes are what route later value changes back into onFieldChange(). On
 * the first pass it also attaches three click callbacks, whose handler opens rename dialogs or
 * starts a background task through the activity's view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import app.ui.dialog.TextInputDialog
import app.menu.editor.MenuEditorViewModel
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.ui.settings.menu.MenuEditorActivity
import app.ui.RecyclerViewBinder
import app.util2.launchUsingNamedTask
import app.util2.setVisibleOrGone
import app.util2.setVisibleOrInvisible

/**
 * Receives the mapped views by index and passes 6 to the base as its count of observed local
 * fields, matching the ids 0 to 5 used by updateLiveDataRegistration() in executeBindings().
 */
public class MenuEditorBinding3 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : MenuEditorBinding(
    component, view,
    6,
    bindings[4] as TextView,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[7] as RecyclerView,
    bindings[8] as RecyclerView,
    bindings[9] as RecyclerView,
    bindings[0] as LinearLayout,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[1] as Toolbar
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private var mActivity
        get() = activity
        set(value) { activity = value }
    private var mMenu
        get() = menu
        set(value) { menu = value }

/**
 * Maps 11 views from the layout: indices 0 to 9 go to the base binding, while index 10, the view
 * listed in ViewsWithIds, is mapped but kept in no field.
 */
public constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 11, null, ViewsWithIds))

    // Bits 0-5: observed LiveData fields, bit 6: activity, bit 7: menu, bit 8: initial bind
    var dirtyFlags: Long = -1L

    /**
     * The number given to each callback matches a branch of _internalCallbackOnClick(): 1 renames
     * the menu, 2 renames the selected category, 3 adds a group to the selected menu item.
     */
    val categoryClickListener: ClickCallback

    val menuClickListener: ClickCallback

    val itemClickListener: ClickCallback

    init {
        this.categoryClickListener = ClickCallback( this, 2)
        this.menuClickListener = ClickCallback( this, 1)
        this.itemClickListener = ClickCallback( this, 3)
        // Each bound view's tag is cleared once the views are mapped, and setRootTag() then
        // records this binding on the root view.
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.hintText.setTag(null)
        this.firstList.setTag(null)
        this.secondList.setTag(null)
        this.thirdList.setTag(null)
        this.container.setTag(null)
        this.emptyText.setTag(null)
        this.countText.setTag(null)
        this.toolbar.setTag(null)
        setRootTag(view)
        // Replaces the initial -1 with just 256, the initial-bind bit. Every mask in executeBindings() includes
        // 256, so the first pass evaluates everything and attaches the click listeners.
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized( this) {
            // Stays true while any bit remains, including the 256 set by invalidateAll(), until
            // executeBindings() resets the flags to 0.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigning 256 instead of OR-ing drops pending bits without losing work, because 256 is part
     * of every mask in executeBindings().
     */
    override fun invalidateAll() {
        synchronized( this) {
                dirtyFlags = 256L
        }
        requestRebindInternal()
    }

    /**
     * localFieldId is the index executeBindings() passes to updateLiveDataRegistration(): 0 categories, 1 selectedCategory, 2 menu, 3
     * menuItemsSource, 4 selectedMenuItem, 5 groupItemsSource. Each handler sets bit 1 shl
     * localFieldId. Unknown ids return false and cause no rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Returning true tells the base binding that a rebind is needed; each handler below
        // accepts only fieldId 0.
        when (localFieldId) {
            0 -> {
                return onChangeSelectedCategory(fieldId )
            }
            1 -> {
                return onChangeMenuTitle(fieldId )
            }
            2 -> {
                return onChangeCategories(fieldId )
            }
            3 -> {
                return onChangeItems(fieldId )
            }
            4 -> {
                return onChangeItemName(fieldId )
            }
            5 -> {
                return onChangeGroups(fieldId )
            }
        }
        return false
    }

    /**
     * Bit 0x1 is in masks 449, 489 and 511, so it re-reads the first list's adapter and source and
     * rebinds that list only.
     */
    fun onChangeSelectedCategory(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 is in mask 386 and the catch-all 511, so it recomputes the category label and the
     * visibility of the category views.
     */
    fun onChangeMenuTitle(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 is in mask 388, which rebuilds only the toolbar title.
     */
    fun onChangeCategories(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 is in masks 456 and 489, refreshing the second list and its adapter.
     */
    fun onChangeItems(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 is in mask 400, which recomputes the item label and the visibility of the item
     * views.
     */
    fun onChangeItemName(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 is in masks 480 and 489, refreshing the third list and its adapter.
     */
    private fun onChangeGroups(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Ids 14 and 16 are the same ids setActivity() and setMenu() pass to
        // notifyPropertyChanged(); any other id returns false, so the caller learns this layout
        // has no such variable.
        if (14 == variableId) {
            setActivity(variable as MenuEditorActivity?)
        }
        else if (16 == variableId) {
            setMenu(variable as MenuEditorViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Bit 0x40 is only in masks 449, 456 and 480 (plus their unions), so a new activity re-reads
     * the three adapters and rebinds the lists but leaves labels and title as they were.
     */
    public override fun setActivity(Activity: MenuEditorActivity?) {
        this.mActivity = Activity
        synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(14)
        requestRebindInternal()
    }

    /**
     * Bit 0x80 is in every mask except the listener check, so a new view model re-registers all
     * six LiveData sources and refreshes every bound view.
     */
    public override fun setMenu(Menu: MenuEditorViewModel?) {
        this.mMenu = Menu
        synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    /**
     * Works in two phases: it first reads adapters and LiveData values into locals, then writes
     * views, each write guarded by the same mask as the value it uses. Example: if only
     * selectedCategory changes, dirtyFlags is 2. 2 and 489 is 0, so no adapter is read. 2 and 511
     * is not 0, and of the inner masks only 386 matches, so just the category label and the
     * visibility of subtitle, second list and empty text are updated.
     */
    override fun executeBindings() {
        var CategorySelected = false
        var CategoryLabel: String? = null
        var ItemLabel: String? = null
        var ItemSelected = false
        var CategorizedDishesSource: List<*>? = null
        var GroupItemsSource: List<*>? = null
        var MenuGroupsSource: List<MenuCategory>? = null
        var TopBarTitle: String? = null
        val dirtyFlags: Long
        // Reading and zeroing the flags in one locked step means a change arriving during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0L
        }
        val activity = this.mActivity
        val menu = this.mMenu
        var menuGroupsAdapter: MenuEditorActivity.CategoryAdapter? = null
        var dishAdapter: MenuEditorActivity.ItemAdapter? = null
        var categoryAdapter: MenuEditorActivity.GroupAdapter? = null
        // 489 is the union of 449, 456 and 480, the masks of the three lists whose adapters come
        // from the activity; with no activity the adapters stay null.
        if ((dirtyFlags and 489L) != 0L) {
            if ((dirtyFlags and 449L) != 0L) {
                if (activity != null) {
                    menuGroupsAdapter = activity.categoryAdapter
                }
            }
            if ((dirtyFlags and 456L) != 0L) {
                if (activity != null) {
                    dishAdapter = activity.itemAdapter
                }
            }
            if ((dirtyFlags and 480L) != 0L) {
                if (activity != null) {
                    categoryAdapter = activity.groupAdapter
                }
            }
        }
        // 511 holds all nine bits, so this block runs on any pending bit and the inner masks pick
        // which sources to read.
        if ((dirtyFlags and 511L) != 0L) {
            if ((dirtyFlags and 449L) != 0L) {
                val MenuGroupsSourceLiveData___menu = menu?.categoriesLiveData
                // Registered on every qualifying pass, even as null, so later changes come back
                // through onFieldChange() as local field 0.
                updateLiveDataRegistration(0, MenuGroupsSourceLiveData___menu)

                if (MenuGroupsSourceLiveData___menu != null) {
                    MenuGroupsSource = MenuGroupsSourceLiveData___menu.value
                }
            }
            if ((dirtyFlags and 386L) != 0L) {
                val SelectedCategoryLiveData_Nullable___menu = menu?.selectedCategory
                updateLiveDataRegistration(1, SelectedCategoryLiveData_Nullable___menu)

                val selectedCategoryNullable = SelectedCategoryLiveData_Nullable___menu?.value
                CategorySelected = selectedCategoryNullable != null
                val MenuGroupName = selectedCategoryNullable?.localizedName
                // The label is formatted with the selected category's name, which is null when
                // nothing is selected; CategorySelected is then false and the label is hidden
                // below.
                CategoryLabel = emptyText.resources.getString(2132017799, MenuGroupName)
            }
            if ((dirtyFlags and 388L) != 0L) {
                val MenuUiData___menu = menu?.menuLiveData
                updateLiveDataRegistration(2, MenuUiData___menu)

                val menuUiData = MenuUiData___menu?.value
                val TopBarTitleName = menuUiData?.localizedName
                // The title is formatted with the menu's name, or with null when there is no view
                // model or no value yet.
                TopBarTitle = toolbar.resources.getString(2132017624, TopBarTitleName)
            }
            if ((dirtyFlags and 456L) != 0L) {
                val CategorizedDishesSourceLiveData___menu = menu?.menuItemsSource
                updateLiveDataRegistration(3, CategorizedDishesSourceLiveData___menu)

                if (CategorizedDishesSourceLiveData___menu != null) {
                    CategorizedDishesSource = CategorizedDishesSourceLiveData___menu.value
                }
            }
            if ((dirtyFlags and 400L) != 0L) {
                val SelectedItemLiveData_Nullable___menu = menu?.selectedMenuItem
                updateLiveDataRegistration(4, SelectedItemLiveData_Nullable___menu)

                val selectedItems = SelectedItemLiveData_Nullable___menu?.value
                ItemSelected = selectedItems != null
                val SelectedItemName = selectedItems?.localizedName
                ItemLabel = countText.resources.getString(2132017799, SelectedItemName)
            }
            if ((dirtyFlags and 480L) != 0L) {
                val CategoryItemsSourceLiveData___menu = menu?.groupItemsSource
                updateLiveDataRegistration(5, CategoryItemsSourceLiveData___menu)

                if (CategoryItemsSourceLiveData___menu != null) {
                    GroupItemsSource = CategoryItemsSourceLiveData___menu.value
                }
            }
        }
        // Bit 256 is set only by invalidateAll(), so listeners are attached on the first pass and
        // after each full invalidation, not on ordinary value changes.
        if ((dirtyFlags and 256L) != 0L) {


            this.titleText.setOnClickListener(menuClickListener)



            this.subtitleText.setOnClickListener(categoryClickListener)



            this.hintText.setOnClickListener(itemClickListener)
        }
        // Uses mask 386, the same mask under which CategorySelected and CategoryLabel were
        // computed, so these views never receive the default false or null from a pass that
        // skipped that block.
        if ((dirtyFlags and 386L) != 0L) {


            this.subtitleText.setVisibleOrGone(CategorySelected)

            this.secondList.setVisibleOrInvisible(CategorySelected)

            TextViewBindingAdapter.setText(this.emptyText, CategoryLabel)

            this.emptyText.setVisibleOrGone(CategorySelected)
        }
        if ((dirtyFlags and 400L) != 0L) {


            this.hintText.setVisibleOrGone(ItemSelected)

            this.thirdList.setVisibleOrInvisible(ItemSelected)

            TextViewBindingAdapter.setText(this.countText, ItemLabel)

            this.countText.setVisibleOrGone(ItemSelected)
        }
        if ((dirtyFlags and 449L) != 0L) {
            // Each list is rebound under the mask its source and adapter were read under, so the
            // pair passed together comes from the same pass.
            RecyclerViewBinder.setupRecyclerView(
                this.firstList, MenuGroupsSource,
                menuGroupsAdapter, null, null
            )
        }
        if ((dirtyFlags and 456L) != 0L) {
            RecyclerViewBinder.setupRecyclerView(
                this.secondList, CategorizedDishesSource,
                dishAdapter, null, null
            )
        }
        if ((dirtyFlags and 480L) != 0L) {
            RecyclerViewBinder.setupRecyclerView(
                this.thirdList, GroupItemsSource,
                categoryAdapter, null, null
            )
        }
        if ((dirtyFlags and 388L) != 0L) {

            this.toolbar.setTitle(TopBarTitle)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {

                val activity = this.mActivity

                // Does nothing without a bound activity; the lambda receives the entered text and
                // passes it on as the new menu title.
                if (activity != null) {
                    // Rename the menu
                    TextInputDialog(activity, 2132017794, 2132017795, 1)
                    {
                        activity.viewModel.updateMenuTitle(it)
                    }
                }
            }
            2 -> {

                val activity = this.mActivity
                val menu = this.mMenu

                if ((activity != null) && (menu != null)) {

                    val selectedCategory = menu.selectedCategory

                    if (selectedCategory != null) {
                        // subtitleText is visible only while selectedCategory holds a value (see
                        // executeBindings()), so the cast expects one here.
                        val menuGroupNullable = selectedCategory.value as MenuCategory
                        // Rename the selected category
                        TextInputDialog(activity, 2132017796, 2132017797, 1)
                        {

                            // The category is captured at click time, so the rename targets it
                            // even if the selection changes while the dialog is open; the view
                            // model's task is started with execute().
                            activity.viewModel.updateGroupNameInRestaurantTask(menuGroupNullable, it).execute()
                        }
                    }
                }
            }
            3 -> {

                val activity = this.mActivity
                val menu = this.mMenu

                if ((activity != null) && (menu != null)) {

                    val selectedMenuItem = menu.selectedMenuItem

                    if (selectedMenuItem != null) {

                        // hintText, which carries this callback, is visible only while
                        // selectedMenuItem holds a value (mask 400 above), so the cast expects
                        // one.
                        val selectedItems = selectedMenuItem.value as MenuItem

                        val crud = activity.viewModel

                        val id = selectedItems.id

                        val restaurant = crud.restaurant

                        // Runs as a named background task
                        launchUsingNamedTask("addGroupToMenuItem") {
                            // Only the item's id goes into the task, read before the task starts.
                            restaurant.addGroupToMenuItem(id)
                        }
                    }
                }
            }
        }
    }

    companion object {

        // Views without a binding expression: view id -> index in the bindings array
        @JvmField
        val ViewsWithIds = SparseIntArray().apply {
            // Index 10 lies past the ten views the base binding takes, so this view is mapped but
            // not stored in a field.
            put(R.id.first_group_title, 10)
        }
    }
    
}
