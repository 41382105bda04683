/*
 * Binds one menu item row in the menu editor. It shows the item's image, name, price and discount,
 * and it marks the row as selected when the row item's id matches the item held by the menu-item
 * live data. The edit controls show only while the row is selected and the second live data holds
 * false or nothing. Setters store a variable, set a dirty bit and request a rebind;
 * executeBindings() later refreshes only the views whose masks include a set bit. Clicks arrive as
 * ClickCallback source ids and are passed to the listener's owner activity, view model and
 * database.
 */
package app.ui.binding

import android.app.AlertDialog
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.pos.ui.ActionHandler3 as MenuItemRestaurantAction
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import callback.ClickCallback
import handlers.MenuItemRestaurantHandler
import menueditor.ActiveCheckedListener
import app.menu.editor.CategoryChooserFunction
import app.menu.editor.DiscountChangeHandler
import menueditor.DiscountSelectListener
import app.menu.editor.DismissClickListener
import app.menu.editor.LocalizeDescriptionCoroutine
import app.menu.editor.MenuItemClickListener
import app.menu.editor.MenuItemDeleteClickListener
import menueditor.WebOrderCheckedListener
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.localizeList
import app.pos.MenuRepository
import app.util2.AppUtils
import app.util2.DoneActionListener
import app.util2.FocusChangeListener
import app.util2.ViewUtils

/**
 * The private constructor receives the array filled by mapBindings(), and each index is a fixed
 * slot. Base-class views and this class's own fields take their views from positions 0 to 16.
 */
class MenuItemRowBinding2 private constructor(
    e: DataBindingComponent?, view: View,
    os: Array<Any?>
) : MenuItemEditBaseBinding(
    e, view, os[5] as ImageButton,
    os[14] as CheckBox, os[15] as CheckBox,
    os[9] as EditText, os[12] as
    EditText, os[10] as ImageButton, os[8]
    as ConstraintLayout, os[11] as
    AppCompatSpinner, os[3] as ImageView,
    os[4] as TextView, os[6] as TextView,
    os[7] as ImageButton
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val closeButton get() = closeBtn
    private val activeCheckBox get() = isActive
    private val defaultCheckBox get() = isDefault
    private val nameInput get() = name
    private val priceInput get() = price
    private val deleteButton get() = remove
    private val rootLayout get() = rootView
    private val categorySpinner get() = spinner
    private val iconView get() = thumb
    private val titleText get() = thumbText
    private val saveButton get() = view
    private var validator
        get() = mValidator
        set(value) { mValidator = value }
    private var menuItem
        get() = mMenuItem
        set(value) { mMenuItem = value }
    @set:JvmName("assignMenuItemLiveData") private var menuItemLiveData
        get() = mmenuItem
        set(value) { mmenuItem = value }
    private var enabledLiveData
        get() = mEnabled
        set(value) { mEnabled = value }

    /**
     * mapBindings() walks the inflated view tree into a 19-slot array. It uses viewsWithIds for
     * the two views that are found by id rather than by tag.
     */
    constructor(e: DataBindingComponent?, view: View) : this(e, view, ViewDataBinding.mapBindings(e, view, 19, null, viewsWithIds))

    // Dirty bits: 1 menuItemLiveData, 2 enabledLiveData, 4 menuItem, 8 validator, 16 all
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * The fields below are views that only this class exposes, taken from slots 0, 1, 13, 16 and 2
     * in the init block.
     */
    @JvmField
    val rootLayout2: ConstraintLayout
    @JvmField
    val selectedIndicator: View
    @JvmField
    val discountCurrencyText: TextView
    @JvmField
    val deleteButton2: ImageButton
    @JvmField
    val separator: View

    /**
     * Each ClickCallback carries a source id that _internalCallbackOnClick() dispatches on. Id 6
     * opens the delete confirmation, 1 is the row click, 2 the long click and 3 the image picker;
     * ids 4 and 5 both look up the menu's restaurant id.
     */
    @JvmField
    val deleteListener = ClickCallback(this, 6)
    @JvmField
    val rootLongClickListener = ClickCallback(this, 2)
    @JvmField
    val iconClickListener = ClickCallback(this, 3)
    @JvmField
    val nameClickListener = ClickCallback(this, 4)
    @JvmField
    val activeClickListener = ClickCallback(this, 5)
    @JvmField
    val rootClickListener = ClickCallback(this, 1)

    /**
     * Property initializers run before this block, so dirtyFlags is still -1 here until
     * invalidateAll() below sets it to 16. The tags were used by mapBindings() to locate the views
     * and are cleared once the views are held.
     */
    init {
        closeButton.setTag(null)
        activeCheckBox.setTag(null)
        defaultCheckBox.setTag(null)
        nameInput.setTag(null)
        priceInput.setTag(null)
        deleteButton.setTag(null)
        rootLayout.setTag(null)
        rootLayout2 = os[0] as ConstraintLayout
        rootLayout2.setTag(null)
        selectedIndicator = os[1] as View
        selectedIndicator.setTag(null)
        discountCurrencyText = os[13] as TextView
        discountCurrencyText.setTag(null)
        deleteButton2 = os[16] as ImageButton
        deleteButton2.setTag(null)
        separator = os[2] as View
        separator.setTag(null)
        categorySpinner.setTag(null)
        iconView.setTag(null)
        titleText.setTag(null)
        hintText.setTag(null)
        saveButton.setTag(null)

        // setRootTag() links the root view back to this binding, and invalidateAll() then
        // schedules the first full bind.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Any set bit counts as pending, including the -1 start value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 16 is part of every mask tested in executeBindings(), so every view
            // block refreshes.
            dirtyFlags = 16
        }
        requestRebindInternal()
    }

    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        // Local field 0 is menuItemLiveData and 1 is enabledLiveData, matching the updateLiveDataRegistration() calls in
        // the setters.
        when (localFieldId) {
            0 -> return onMenuItemFlagChange(fieldId)
            1 -> {
                // Only fieldId 0 marks bit 2 for the second live data. Any other id returns false,
                // so no rebind follows.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Only fieldId 0 marks bit 1. Returning true tells the base binding that a rebind is needed.
     */
    fun onMenuItemFlagChange(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    /**
     * Variable ids are 7 for the menu item, 4 for the click listener (kept as validator), 12 for
     * the menu-item live data and 9 for the second live data. Any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, o: Any?): Boolean {
        when (variableId) {
            7 -> {
                menuItem = o as MenuItem?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                // notifyPropertyChanged() uses the same id as setVariable(), so observers of this
                // binding see which variable changed.
                notifyPropertyChanged(7)
                requestRebindInternal()
                return true
            }
            4 -> {
                setMenuItemListener(o as MenuItemClickListener?)
                return true
            }
            12 -> {
                setMenuItemLiveData(o as LiveData<MenuItem>?)
                return true
            }
            9 -> {
                setSelectedLiveData(o as LiveData<Boolean>?)
                return true
            }
        }
        return false
    }

    /**
     * Bit 8 feeds the 0x1C mask in executeBindings(). Because of that, the checkbox, description,
     * spinner and discount listeners are rebuilt with the repository of the new listener's view
     * model.
     */
    fun setMenuItemListener(validator: MenuItemClickListener?) {
        this.validator = validator
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(4)
        requestRebindInternal()
    }

    fun setSelectedLiveData(enabledLiveData: LiveData<Boolean>?) {
        // The new live data is registered under local field 1 before it is stored, so later value
        // changes reach onFieldChange().
        updateLiveDataRegistration(1, enabledLiveData)
        this.enabledLiveData = enabledLiveData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(9)
        requestRebindInternal()
    }

    fun setMenuItemLiveData(menuItemLiveData: LiveData<MenuItem>?) {
        // Registering in slot 0 replaces whatever live data was observed there before, and local
        // field 0 is what onMenuItemFlagChange() handles.
        updateLiveDataRegistration(0, menuItemLiveData)
        this.menuItemLiveData = menuItemLiveData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(12)
        requestRebindInternal()
    }

    /**
     * Each branch reads the listener and the item once, and nothing happens while the listener is
     * null. Branches 6, 2, 3, 4 and 5 then assert the item with !!, so the item must be set before
     * those views are clicked.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View) {
        when (sourceId) {
            6 -> {
                val validator = this.validator

                val menuItem = this.menuItem
                if (validator != null) {
                    val item = menuItem!!
                    val activity = validator.owner
                    // The confirmation message includes the item's localized name. Only the
                    // positive button runs MenuItemDeleteClickListener with the listener and the
                    // item; the negative one just dismisses.
                    AlertDialog.Builder(activity).setTitle(2132017454)
                        .setMessage(activity.getString(2132017451, item.localizedName))
                        .setPositiveButton(2132017447, MenuItemDeleteClickListener(validator, item))
                        .setNegativeButton(2132017411, DismissClickListener()).create().show()
                }
            }
            1 -> {
                val validator = this.validator

                val menuItem = this.menuItem
                if (validator != null) {
                    // The row click is the only branch that accepts a null item, and it passes the
                    // clicked view along with it.
                    validator.onItemClick(callbackArg0, menuItem)
                }
            }
            2 -> {
                val validator = this.validator

                val menuItem = this.menuItem
                if (validator != null) {
                    val item = menuItem!!
                    val viewModel = validator.viewModel
                    // If the menu live data holds no value yet, the long click does nothing.
                    // Otherwise the restaurant's categories are loaded, passed through
                    // localizeList() with the database, and handed to CategoryChooserFunction
                    // together with the item.
                    val menu = viewModel.menuLiveData.value
                    if (menu != null) {
                        val restaurantId = menu.restaurantId
                        AppUtils.subscribeSingle(
                            viewModel.database.categoryDao().getForRestaurantIdSingle(restaurantId).localizeList(
                                viewModel.database
                            ), CategoryChooserFunction(0, validator, item)
                        )
                    }
                }
            }
            3 -> {
                val validator = this.validator

                val menuItem = this.menuItem
                if (validator != null) {
                    val item = menuItem!!
                    // Remember the item that the picked image belongs to
                    validator.viewModel.editedMenuItem = item
                    // The intent asks for any image type through ACTION_GET_CONTENT inside a
                    // chooser. Request code 1 is returned to the owner activity's
                    // onActivityResult().
                    val intent = Intent()
                    intent.setType("image/*")
                    intent.setAction("android.intent.action.GET_CONTENT")
                    val chooser = Intent.createChooser(intent, "Select Picture")
                    validator.owner.startActivityForResult(chooser, 1)
                }
            }
            4 -> {
                val validator = this.validator

                val menuItem = this.menuItem
                if (validator != null) {
                    val item = menuItem!!
                    // Branches 4 and 5 make the same restaurant-id query for the view model's menu
                    // id and differ only in the object that receives the result.
                    AppUtils.subscribeSingle(
                        validator.viewModel.database.menuDao().getRestaurantIdSingle(validator.viewModel.menuId),
                        MenuItemRestaurantAction(3, validator, item)
                    )
                }
            }
            5 -> {
                val validator = this.validator

                val menuItem = this.menuItem
                if (validator != null) {
                    val item = menuItem!!
                    AppUtils.subscribeSingle(
                        validator.viewModel.database.menuDao().getRestaurantIdSingle(validator.viewModel.menuId),
                        MenuItemRestaurantHandler(1, validator, item)
                    )
                }
            }
        }
    }

    /**
     * The pending bits are taken and cleared inside one lock. A setter that runs during binding
     * therefore sets fresh bits and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val menuItem = this.menuItem
        val validator = this.validator

        val menuItemLiveData = this.menuItemLiveData
        val enabledLiveData = this.enabledLiveData
        // These values stay null or 0 unless their mask bits are set, and each view block below
        // reads them only under the same mask.
        var menuItemMenuItemImagePath: String? = null
        var menuItemMenuItemLocalizedName: String? = null
        var menuItemDisplayDiscountCurrency: String? = null
        var menuItemDisplayDiscountVal: String? = null
        var menuItemDisplayPrice: String? = null
        var menuItemMenuItemId: Long = 0
        if (dirtyFlags.and(0x1F) != 0L) {
            // Mask 0x14 means the menu item (4) or a full refresh (16). Mask 0x17 adds both live
            // data bits, because the row item's id is also needed for the selection test when only
            // a live data changed.
            if (dirtyFlags.and(0x14) != 0L && menuItem != null) {
                menuItemMenuItemImagePath = menuItem.imagePath
                menuItemMenuItemLocalizedName = menuItem.localizedName
                menuItemDisplayDiscountCurrency = menuItem.displayDiscountCurrency
                menuItemDisplayDiscountVal = menuItem.displayDiscountVal
                menuItemDisplayPrice = menuItem.displayPrice
            }
            if (dirtyFlags.and(0x17) != 0L && menuItem != null) {
                menuItemMenuItemId = menuItem.id
            }
        }

        var menuRepository: MenuRepository? = null
        // Mask 0x1C covers the menu item, the listener and a full refresh. The repository comes
        // from the listener's view model.
        if (dirtyFlags.and(0x1C) != 0L && validator != null) {
            menuRepository = validator.viewModel.menuRepository
        }

        val liveDataFlags = dirtyFlags.and(0x17)
        var menuItemValue: MenuItem? = null
        var enabledLiveDataValue: Boolean? = null
        var menuItemBoolean2 = false
        var notEnabled = false
        if (liveDataFlags != 0L) {
            if (menuItemLiveData != null) {
                menuItemValue = menuItemLiveData.value
            }
            if (enabledLiveData != null) {
                enabledLiveDataValue = enabledLiveData.value
            }
            // Example: the live data holds an item with id 7, the row item also has id 7 and the
            // second live data holds false. Then selected is true and notEnabled is true, so the
            // edit controls show. A null Boolean unboxes to false and counts the same. With no row
            // item and no live data value, both ids are 0 and the row also counts as selected.
            val menuItemValueId = if (menuItemValue != null) menuItemValue.id else 0L
            val menuItemBoolean3 = ViewDataBinding.safeUnbox(enabledLiveDataValue)

            // Selected when the row's item is the one held by the live data
            menuItemBoolean2 = menuItemMenuItemId == menuItemValueId
            notEnabled = !menuItemBoolean3
            // Bits 256/128 (selected or not) and 64/32 (not enabled or enabled) live only in this
            // local copy. Of these, only 64 is read, by dynamicFlag below.
            if (liveDataFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (menuItemBoolean2) 256L else 128L)
            }
            if (dirtyFlags.and(0x17) != 0L) {
                dirtyFlags = if (!menuItemBoolean3) dirtyFlags or 0x40 else dirtyFlags or 0x20
            }
        }
        val bindingFlags = dirtyFlags.and(0x17)
        // True only in the selected, not-enabled state, and it drives the edit controls below.
        val menuItemBoolean = bindingFlags != 0L && menuItemBoolean2 && notEnabled
        // dynamicFlag also requires the live data value to be the very same MenuItem instance as
        // the row item (===), not just one with an equal id. It controls the close button.
        var dynamicFlag = dirtyFlags.and(0x40) != 0L && menuItemValue === menuItem
        if (bindingFlags == 0L || !notEnabled) {
            dynamicFlag = false
        }

        // Click listeners are attached only on a full refresh, because the ClickCallback fields
        // are fixed vals.
        if (dirtyFlags.and(0x10) != 0L) {
            closeButton.setOnClickListener(nameClickListener)
            deleteButton.setOnClickListener(activeClickListener)
            rootLayout2.setOnClickListener(rootClickListener)
            ViewUtils.setLongClickListener(rootLayout2, rootLongClickListener)
            deleteButton2.setOnClickListener(deleteListener)
        }
        // rootLayout and the separator show, and the icon becomes focusable and clickable, only
        // when menuItemBoolean is true.
        if (bindingFlags != 0L) {
            ViewUtils.setVisibleOrGone(closeButton, dynamicFlag)
            ViewUtils.setVisibleOrGone(rootLayout, menuItemBoolean)
            ViewUtils.setVisibleOrGone(separator, menuItemBoolean)
            iconView.setFocusable(menuItemBoolean)
            ViewBindingAdapter.setOnClick(iconView, iconClickListener, menuItemBoolean)
        }
        if (dirtyFlags.and(0x1C) != 0L) {
            // Each checked listener is removed before setChecked(), so the programmatic check does
            // not reach the previous listener. If the item or the repository is missing, the box
            // is left with no listener.
            val activeBox = activeCheckBox
            activeBox.setOnCheckedChangeListener(null)
            if (menuItem != null && menuRepository != null) {
                activeBox.setChecked(menuItem.active)
                activeBox.setOnCheckedChangeListener(ActiveCheckedListener(menuItem, menuRepository))
            }
            val webOrderBox = defaultCheckBox
            webOrderBox.setOnCheckedChangeListener(null)
            if (menuItem != null && menuRepository != null) {
                webOrderBox.setChecked(menuItem.webOrder)
                webOrderBox.setOnCheckedChangeListener(WebOrderCheckedListener(menuItem, menuRepository))
            }
            val descriptionInput = nameInput
            // The key listener is cleared, and the description is then handled by
            // LocalizeDescriptionCoroutine in a task launched under the given name, with the
            // EditText as its target.
            descriptionInput.setOnKeyListener(null)
            if (menuItem != null && menuRepository != null) {
                AppUtils.launchTask(
                    "setEditTextMenuItemDescription",
                    LocalizeDescriptionCoroutine(menuItem, menuRepository, descriptionInput, null)
                )
            }
            val spinner = categorySpinner
            val discountInput = priceInput
            // The selection listener is cleared first. The adapter is rebuilt from a string array
            // resource on every pass through this block.
            spinner.setOnItemSelectedListener(null)
            if (menuItem != null && menuRepository != null && discountInput != null) {
                val stringArray = spinner.getResources().getStringArray(2130903045)
                spinner.setAdapter(
                    ArrayAdapter(spinner.getContext(), android.R.layout.simple_list_item_1, stringArray)
                )
                // Discounts up to 1.0 are a fraction, larger ones a fixed amount
                val isPercent = menuItem.discount <= 1.0
                spinner.setSelection(AppUtils.selectOr(Pair(isPercent, 0), 1))
                spinner.setOnItemSelectedListener(DiscountSelectListener(discountInput, menuItem, menuRepository))
                // Percent discounts go through BigDecimal before toInt() truncates. For example,
                // 0.29 becomes 29, whereas the double product 0.29 * 100 is 28.999999999999996 and
                // would truncate to 28. A discount of 1.0 shows as 100, and 25.0 goes through
                // AppUtils.formatNumber().
                discountInput.setText(
                    if (menuItem.discount <= 1.0) (menuItem.discount.toBigDecimal() * 100.toBigDecimal()).toInt().toString()
                    else AppUtils.formatNumber(menuItem.discount).toString()
                )
                // One DiscountChangeHandler is shared by the done-action and focus-change
                // listeners, so both paths use the same spinner, item and repository.
                val changeHandler = DiscountChangeHandler(spinner, menuItem, menuRepository)
                discountInput.setOnEditorActionListener(DoneActionListener(discountInput, changeHandler))
                discountInput.setOnFocusChangeListener(FocusChangeListener(discountInput, changeHandler))
            }
        }
        if (dirtyFlags.and(0x14) != 0L) {
            // When bit 4 or 16 is set, both this block and the 0x1C block run. This later
            // setText() replaces the discount text written above with displayDiscountVal.
            TextViewBindingAdapter.setText(priceInput, menuItemDisplayDiscountVal)
            TextViewBindingAdapter.setText(discountCurrencyText, menuItemDisplayDiscountCurrency)
            ViewUtils.loadImage(iconView, menuItemMenuItemImagePath, null, null, null, null)
            TextViewBindingAdapter.setText(titleText, menuItemMenuItemLocalizedName)
            TextViewBindingAdapter.setText(hintText, menuItemDisplayPrice)
        }
        if (dirtyFlags.and(0x15) != 0L) {
            // The selection marker follows bits 1, 4 and 16, since the selected test compares the
            // row item with the live data value.
            ViewUtils.setVisibleOrGone(selectedIndicator, menuItemBoolean2)
        }
        if (dirtyFlags.and(0x12) != 0L) {
            // Save button visibility follows the raw Boolean from the second live data, which may
            // be null.
            ViewUtils.setVisibleOrGone(saveButton, enabledLiveDataValue)
        }
    }

    /**
     * Two views carry no binding tag; they are found by id and placed in slots 17 and 18 of the
     * 19-slot array.
     */
    companion object {
        // Views without a binding tag, mapped to their index in the bindings array
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(2131428284, 17)
            viewsWithIds.put(2131428288, 18)
        }
    }
}
