/*
 * Binds one row of the menu category editor: it shows the category's name and icon, marks the row
 * that matches the selected category, and offers per-row button actions. It observes two LiveData
 * sources: registration 0 holds a Boolean enabled state and registration 1 the selected category,
 * and their changes arrive through onFieldChange as dirty bits. Setters and observers OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes the bits, derives the selection and
 * button-visibility states, and updates only the views tied to changed bits. Clicks are dispatched
 * by callback id and read the handler and category at click time.
 */
package app.ui.binding

import android.app.AlertDialog
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.menu.editor.CancelClickListener
import app.menu.editor.CategoryIconChangeHandler
import app.menu.editor.IconPickerDialog
import app.menu.editor.MenuCategoryClickHandler
import app.order.edit.ConfirmDeleteListener
import app.pos.ui.ProfileActionHandler
import app.util2.AppUtils
import app.util2.setVisibleOrGone
import androidx.databinding.adapters.ViewBindingAdapter as ClickBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.utils.setIcon

/**
 * The private constructor receives the eight views found by mapBindings; five go to the base, and
 * indices 1, 2 and 4 are kept here as the dividers and the name text.
 */
class MenuCategoryItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MenuCategoryBinding(
    bindingComponent,
    root,
    bindings[6] as ImageButton,
    bindings[5] as ImageButton,
    bindings[0] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[7] as ImageButton
), ClickCallback.Listener {
    /**
     * Bits: 0x1 enabled LiveData, 0x2 selected-category LiveData, 0x4 category, 0x8 click handler,
     * 0x10 full invalidation. 0x20 and 0x40 are set only on the local copy inside executeBindings.
     * No view test includes 0x8, because the handler is read at click time.
     */
    var mDirtyFlags: Long = -1
    val topDivider: View
    val bottomDivider: View
    val nameText: TextView
    val upListener: ClickCallback
    val iconFocusListener: ClickCallback
    val downListener: ClickCallback
    val removeListener: ClickCallback

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null))

    init {
        backButton.tag = null
        moreButton.tag = null
        topDivider = bindings[1] as View
        topDivider.tag = null
        bottomDivider = bindings[2] as View
        bottomDivider.tag = null
        nameText = bindings[4] as TextView
        nameText.tag = null
        container.tag = null
        titleView.tag = null
        closeButton.tag = null
        setRootTag(root)
        // As attached in executeBindings, backButton fires id 4, moreButton id 3, container id 1
        // and titleView id 2.
        upListener =  ClickCallback(this, 4)
        iconFocusListener = ClickCallback(this, 2)
        downListener = ClickCallback(this, 3)
        removeListener = ClickCallback(this, 1)
        invalidateAll()
    }

    override  fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View) {
        when (sourceId) {
            1 -> {
                val handler = this.listAdapter
                val modelObject = this.category
                // The category is passed even when null; only a missing handler skips the click.
                if (handler != null) {
                    handler.onItemClick(callbackArg0, modelObject)
                }
            }
            2 -> {
                val handler = this.listAdapter
                val modelObject = this.category
                // Id 2 expects the category to be set. It shows the icon picker and stores a
                // CategoryIconChangeHandler for this category as the view model's callback.
                if (handler != null) {
                    val item = modelObject!!
                    val picker = IconPickerDialog()
                    picker.show(handler.fragment.supportFragmentManager, "icon_chooser")
                    handler.viewModelLazy.value.callback = CategoryIconChangeHandler(handler, item)
                }
            }

            3 -> {
                val handler = this.listAdapter
                val modelObject = this.category

                if (handler != null) {
                    val item = modelObject!!
                    // Looks up the restaurant id for the view model's selectedId as a Single and
                    // subscribes asynchronously, handing action 1, the handler and this category
                    // to ProfileActionHandler.
                    val viewModel = handler.viewModel
                    val fetchCurrentRestaurantId =
                        viewModel.database.restaurantDao().getRestaurantIdSingle(viewModel.selectedId)
                    AppUtils.subscribeAsync(
                        fetchCurrentRestaurantId,
                        ProfileActionHandler(1, handler, item)
                    )
                }
            }

            4 -> {
                val handler = this.listAdapter
                val modelObject = this.category
                if (handler != null) {
                    val item = modelObject!!
                    val context = handler.fragment
                    // Asks for confirmation first. Only the OK button reaches
                    // ConfirmDeleteListener, with this handler, the category and action 1; cancel
                    // goes to CancelClickListener.
                    AlertDialog.Builder(context)
                        .setTitle(R.string.remove_menu_category_question)
                        .setMessage(context.getString(R.string.confirm_delete_warehouse, item.localizedName))
                        .setPositiveButton(R.string.ok, ConfirmDeleteListener(handler, item, 1))
                        .setNegativeButton(R.string.cancel, CancelClickListener())
                        .create().show()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        val name: String?
        val icon: String?
        var enabled: Boolean? = null
        var selectedCategory: MenuCategory?
        var idInitialized: Boolean
        var showButtons = false

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val menuCategory = this.category
        val booleanLiveData = this.visibleState
        val categoryLiveData = this.categoryData

        // Mask 0x16 covers the selected-category LiveData, the category and a full invalidation,
        // which are the inputs of the selection test. Name and icon are read only for the last
        // two.
        val check0 = 0x16L and dirtyFlags
        if (check0 != 0L) {
            if ((dirtyFlags and 0x14L) != 0L && menuCategory != null) {
                icon = menuCategory.icon
                name = menuCategory.localizedName
            } else {
                icon = null
                name = null
            }
            // A null LiveData counts as no selection. Since === compares identity, a row with no
            // category and no selection counts as selected, because null === null is true.
            selectedCategory = if (categoryLiveData != null) {
                categoryLiveData.value
            } else {
                null
            }
            // True when this row holds the currently selected category
            idInitialized = selectedCategory === menuCategory
        } else {
            selectedCategory = null
            name = null
            icon = null
            idInitialized = false
        }

        // Mask 0x17 adds the enabled LiveData. A null LiveData or null value unboxes to false, so
        // the row counts as not enabled. Bit 0x40 marks not enabled and 0x20 enabled.
        val check1 = dirtyFlags and 0x17L
        val notEnabled: Boolean
        if (check1 != 0L) {
            if (booleanLiveData != null) {
                enabled = booleanLiveData.value
            }
            val isEnabled = ViewDataBinding.safeUnbox(enabled)
            notEnabled = !isEnabled
            if (check1 != 0L) {
                dirtyFlags = if (!isEnabled) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
        } else {
            notEnabled = false
        }
        // When only the enabled LiveData changed, the branch above skipped the selection test and
        // left idInitialized false. Recomputing it whenever the row is not enabled keeps
        // showButtons right in that pass.
        if ((dirtyFlags and 0x40L) != 0L) {
            idInitialized = (if (categoryLiveData != null) categoryLiveData.value else selectedCategory) === menuCategory
        }
        val check2 = dirtyFlags and 0x17L
        // The back and more buttons show only when the row is not enabled and is selected.
        // Example: enabled false and categoryData.value being this category gives true; enabled
        // true hides both buttons.
        if (check2 != 0L && notEnabled) {
            showButtons = idInitialized
        }
        // Click listeners are attached only on a full invalidation.
        if ((dirtyFlags and 0x10L) != 0L) {
            backButton.setOnClickListener(upListener)
            moreButton.setOnClickListener(downListener)
            container.setOnClickListener(removeListener)
        }
        if (check2 != 0L) {
            backButton.setVisibleOrGone(showButtons)
            moreButton.setVisibleOrGone(showButtons)
        }
        // The dividers, focusability and titleView click follow selection. setOnClick attaches the
        // icon callback and sets clickable to idInitialized, so only the selected row's icon opens
        // the picker.
        if ((dirtyFlags and 0x16L) != 0L) {
            topDivider.setVisibleOrGone(idInitialized)
            bottomDivider.setVisibleOrGone(idInitialized)
            titleView.isFocusable = idInitialized
            ClickBindingAdapter.setOnClick(titleView, iconFocusListener, idInitialized)
        }
        // Name and icon change only with the category itself or a full invalidation; selection
        // changes leave them as they are.
        if ((dirtyFlags and 0x14L) != 0L) {
            TextBindingAdapters.setText(nameText, name)
            setIcon(titleView, icon)
        }
        // closeButton follows the enabled value directly and is refreshed on enabled changes and
        // full invalidations.
        if ((dirtyFlags and 0x11L) != 0L) {
            closeButton.setVisibleOrGone(enabled)
        }

    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 16 (0x10), which drops earlier bits. Every view test in executeBindings
            // includes 0x10, so the next pass refreshes all views.
            mDirtyFlags = 16
        }
        requestRebindInternal()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local id 0 is the enabled LiveData and 1 the selected-category LiveData, matching the
        // updateRegistration indices in the setters. Only fieldId 0 sets a bit, and true reports
        // that one was set.
        return when (localFieldId) {
            0 -> {
                onFieldChange(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Handles the enabled LiveData by setting bit 0x1.
     */
    fun onFieldChange(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }


    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Id 7 is the category, 9 the enabled LiveData, 4 the click handler and 12 the
        // selected-category LiveData; unknown ids return false.
        if (7 == variableId) {
            this.category = (value as MenuCategory?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            notifyPropertyChanged(7)
            requestRebindInternal()
        } else if (9 == variableId) {
            setEnabledData(value as MutableLiveData<Boolean>?)
        } else if (4 == variableId) {
            setClickHandler(value as MenuCategoryClickHandler?)
        } else if (12 == variableId) {
            setCategoryData(value as MutableLiveData<MenuCategory>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setClickHandler(listAdapter: MenuCategoryClickHandler?) {
        this.listAdapter = listAdapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(4)
        requestRebindInternal()
    }

    fun setEnabledData(enabledData: MutableLiveData<Boolean>?) {
        // Registering under index 0 replaces any LiveData observed there before, so later value
        // changes reach onFieldChange with local id 0.
        updateRegistration(0, enabledData)
        this.visibleState = enabledData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(9)
        requestRebindInternal()
    }

    fun setCategoryData(categoryData: MutableLiveData<MenuCategory>?) {
        // Same under index 1, which onFieldChange turns into bit 0x2.
        updateRegistration(1, categoryData)
        this.categoryData = categoryData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(12)
        requestRebindInternal()
    }

    companion object {
        /**
         * Inflates the row layout with no DataBindingComponent and attaches it to the parent only
         * when attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): MenuCategoryItemBinding =
            ViewDataBinding.inflateInternal(inflater, mk.ebar.management.R.layout.item_edit_menu_category_view, parent, attachToParent, null)
    }
}
