/*
 * Binds a production department card: an editable name with a confirm button, category and
 * warehouse spinners, a status icon, and click actions. Setting item or fragmentManager, or a
 * change in one of the five LiveData values registered from item, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings() clears the flags under lock and reapplies only the view
 * groups whose masks include a set bit. Edits in nameEdit flow back into item.name through
 * nameCallback and return as a 0x4 change. Clicks are routed by ClickCallback id to the delete,
 * rename, settings-dialog and reset-terminal actions.
 */
package app.ui.binding

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import app.pos.SetDepartmentNameAction
import app.pos.ui.ProductionDepartmentDialog
import app.production.DeleteDepartmentListener
import app.production.DismissAlertListener
import app.production.DismissListener
import app.production.ProductionDepartmentItem
import app.production.ResetTerminalListener
import app.util2.AppUtils
import app.util2.SelectionChangeListener
import app.util2.setOnLongClick
import app.util2.setSpinnerItems
import app.util2.setVisibleOrGone
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import mk.ebar.management.R
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.Warehouse

/**
 * views[0] is the root card. Indexes 1 to 7 are the child views stored in init, and mapBindings is
 * told to expect 8 views.
 */
class ProductionDepartmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : ProductionDepartmentBindingBase(
    bindingComponent,
    view,
    5
), ClickCallback.Listener {
    // Dirty bits: 0x1 selected warehouse, 0x2 warehouses, 0x4 name, 0x8 selected category,
    // 0x10 categories, 0x20 item, 0x40 fragment manager, 0x80 initial bind
    var mDirtyFlags = -1L
    /**
     * Writes edits in nameEdit back into item.name, the value executeBindings() compares with the stored name.
     */
    val nameCallback = NameChangeCallback()
    val categorySpinner: Spinner
    val renameListener: ClickCallback
    val warehouseSpinner: Spinner
    val confirmButton: Button
    val settingsListener: ClickCallback
    val deleteListener: ClickCallback
    val nameEdit: EditText
    val statusIcon: ImageView
    val dialogListener: ClickCallback
    val actionText: TextView
    val settingsButton: ImageButton

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null)
    )

    init {
        (views[0] as CardView).tag = null
        nameEdit = views[1] as EditText
        nameEdit.tag = null
        settingsButton = views[2] as ImageButton
        settingsButton.tag = null
        confirmButton = views[3] as Button
        confirmButton.tag = null
        categorySpinner = views[4] as Spinner
        categorySpinner.tag = null
        warehouseSpinner = views[5] as Spinner
        warehouseSpinner.tag = null
        actionText = views[6] as TextView
        actionText.tag = null
        statusIcon = views[7] as ImageView
        statusIcon.tag = null
        setRootTag(view)
        // Source ids for _internalCallbackOnClick: 1 is the delete confirmation, 2 rename, 3 the
        // settings dialog, 4 the terminal reset.
        renameListener = ClickCallback(this, 2)
        settingsListener = ClickCallback(this, 4)
        deleteListener = ClickCallback(this, 1)
        dialogListener = ClickCallback(this, 3)
        invalidateAll()
    }

    /**
     * A lone 0x40 from setFragmentManager still reports pending, although no view changes for it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Leaves only 0x80 pending. Every mask executeBindings() tests contains 0x80, so the first pass binds all
     * views and listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebindInternal()
    }

    /**
     * Slots follow the updateLiveDataRegistration() calls in executeBindings(): 0 selected warehouse, 1 warehouses, 2 name, 3 selected
     * category, 4 categories.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeSelectedWarehouse(fieldId)
            1 ->
                return onChangeWarehouses(fieldId)
            2 ->
                return onChangeName(fieldId)
            3 ->
                return onChangeSelectedCategory(fieldId)
            // Slot 4, the category list, is handled inline with the same rule as the helpers
            // below: only fieldId 0 marks its bit.
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Marks 0x1 so the next pass rebuilds the warehouse spinner with the new selection. Any other
     * fieldId is ignored and returns false.
     */
    fun onChangeSelectedWarehouse(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x2 so the warehouse spinner is rebuilt with the new list.
     */
    fun onChangeWarehouses(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x4 so the name text and the confirm button's visibility are recomputed. This also
     * happens after each edit written back by nameCallback.
     */
    fun onChangeName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x8 so the category spinner is rebuilt with the new selection.
     */
    fun onChangeSelectedCategory(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * 7 is the item's id and 5 the fragment manager's, matching the ids passed to
     * notifyPropertyChanged. Any other id is not stored and returns false.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        when {
            7 == variableId -> {
                // A new item sets 0x20. Every data mask in executeBindings() contains 0x20, so all
                // item-driven views are re-read from it, while the listeners attached under 0x80
                // are left alone.
                item = `object` as ProductionDepartmentItem?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                notifyPropertyChanged(7)
                requestRebindInternal()
            }
            // fragmentManager is read only by the settings-dialog click. Its bit 0x40 is in no
            // mask of executeBindings(), so setting it redraws nothing.
            5 == variableId -> {
                setFragmentManager(`object` as FragmentManager?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(5)
        requestRebindInternal()
    }

    /**
     * Masks: 0xa3 covers the warehouse spinner (0x1, 0x2, item, initial), 0xa4 the name and
     * confirm button, 0xb8 the category spinner (0x8, 0x10, item, initial), 0xa0 the status icon,
     * and 0x80 the listeners. 0xbf gathers every bit except 0x40.
     */
    override fun executeBindings() {
        var isCurrentDevice = false
        var isNameChanged = false
        var nameText: String? = null
        var warehouses: List<Warehouse>? = null
        var warehouse: Warehouse? = null
        var warehouseSelectionListener: SelectionChangeListener<Warehouse>? = null
        var categories: List<ProductionCategory>? = null
        var category: ProductionCategory? = null
        var categorySelectionListener: SelectionChangeListener<ProductionCategory>? = null

        var dirtyFlags = 0L
        // The flags are copied and zeroed together under the lock, so a change marked while this
        // pass runs triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = item

        if (dirtyFlags and 0xbfL != 0L) {
            if (dirtyFlags and 0xa3L != 0L) {
                val selectedWarehouse = item?.selectedWarehouse
                val warehouseList = item?.warehouses
                warehouseSelectionListener = item?.warehouseSelectionListener
                // Registering both slots on each pass moves the observations to the current item's
                // LiveData, so the previous item's values stop marking bits.
                updateLiveDataRegistration(0, selectedWarehouse)
                updateLiveDataRegistration(1, warehouseList)
                warehouse = selectedWarehouse?.value as Warehouse?
                warehouses = warehouseList?.value
            }

            if (dirtyFlags and 0xa4L != 0L) {
                val productionDepartment = item?.productionDepartment
                val name = item?.name
                updateLiveDataRegistration(2, name)
                val localizedName = productionDepartment?.localizedName
                // Example: an edited name "Bar 2" against the stored "Bar" gives true and shows
                // the button, and equal texts hide it. A null name yields null, the elvis turns it
                // into false, and the button shows.
                nameText = name?.value as String?
                // The rename button is shown only while the edited name differs from the stored one
                isNameChanged = !(nameText?.contentEquals(localizedName) ?: false)
            }

            // isCurrentDevice is read directly rather than observed, so it refreshes only when
            // item is set or on the initial pass. With a null item it stays false.
            if (dirtyFlags and 0xa0L != 0L && item != null) {
                isCurrentDevice = item.isCurrentDevice
            }

            if (dirtyFlags and 0xb8L != 0L) {
                categorySelectionListener = item?.categorySelectionListener
                val selectedCategory = item?.selectedCategory
                val categoryList = item?.categories
                updateLiveDataRegistration(3, selectedCategory)
                updateLiveDataRegistration(4, categoryList)
                category = selectedCategory?.value as ProductionCategory?
                categories = categoryList?.value
            }
        }

        if (dirtyFlags and 0xa4L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, nameText)
            setVisibleOrGone(this.confirmButton, isNameChanged)
        }
        // Runs only on the initial pass. A settingsButton click opens the delete confirmation,
        // confirmButton renames, an actionText click opens the settings dialog, and a long click
        // on actionText starts the terminal reset.
        if (dirtyFlags and 0x80L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.nameEdit, this.nameCallback)
            this.settingsButton.setOnClickListener(this.deleteListener)
            this.confirmButton.setOnClickListener(this.renameListener)
            this.actionText.setOnClickListener(this.dialogListener)
            setOnLongClick(this.actionText, this.settingsListener)
        }
        // Each spinner receives its list, its current selection and the item's selection listener
        // together, so a change to either the list or the selection rebuilds that spinner.
        if (dirtyFlags and 0xb8L != 0L) {
            setSpinnerItems(
                this.categorySpinner,
                categories,
                category,
                categorySelectionListener
            )
        }
        if (dirtyFlags and 0xa3L != 0L) {
            setSpinnerItems(
                this.warehouseSpinner,
                warehouses,
                warehouse,
                warehouseSelectionListener
            )
        }
        // The status icon shows only on the department's own terminal, which is the same condition
        // the reset action checks.
        if (dirtyFlags and 0xa0L != 0L) {
            setVisibleOrGone(this.statusIcon, isCurrentDevice)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {

            when (sourceId) {
                1 -> {
                    // item is read at click time, so the dialog names whichever department is
                    // bound when the tap happens.
                    val localItem = item

                    if(localItem == null) return
                    // A view without a context shows no dialog. The positive button hands the item
                    // to DeleteDepartmentListener, and the negative button only dismisses.
                    callbackArg_0?.context?.let { it1 ->
                        AlertDialog.Builder(it1)
                            .setTitle(R.string.confirm_delete_department_title)
                            .setMessage(
                                it1.getString(
                                    R.string.confirm_delete_department_message,
                                    localItem.productionDepartment.localizedName
                                )
                            )
                            .setPositiveButton(R.string.confirm, DeleteDepartmentListener(localItem))
                            .setNegativeButton(R.string.cancel, DismissListener())
                            .create().show()
                    }
                }
                2 -> {
                    val localItem = item

                    if (localItem == null) return

                    // The rename sends the text that nameCallback last wrote into item.name,
                    // together with the stored department, to the restaurant repository on a named
                    // IO task.
                    val name = localItem.name

                    if (name == null) return

                    val newName = name.value as String
                    val repository = localItem.viewModel.restaurant
                    val renameAction = SetDepartmentNameAction(
                        repository,
                        localItem.productionDepartment,
                        newName,
                        null
                    )

                    AppUtils.launchOnIoNamed("setProductionDepartmentName", renameAction)
                }
                3 -> {
                    val localItem = item
                    val localFragmentManager = fragmentManager

                    if (localItem == null) return

                    // The settings dialog gets only the department id through its arguments, not
                    // the item itself.
                    val productionDepartmentId = localItem.productionDepartment.id
                    ProductionDepartmentDialog().apply {
                        setArguments(Bundle().apply {
                            putLong(
                                "production_department_id",
                                productionDepartmentId
                            )
                        })
                    }.show(localFragmentManager!!, "dialog_prod_dep_settings")
                }
                4 -> {
                    val localItem = item

                    // Resetting is offered only on the department's own terminal
                    if (localItem == null || !localItem.isCurrentDevice) return

                    // The confirmation names the department and, on confirm, passes the item to
                    // ResetTerminalListener.
                    callbackArg_0?.context?.let { it1 ->
                        AlertDialog.Builder(it1)
                            .setTitle(R.string.reset_terminal_title)
                            .setMessage(it1.getString(R.string.reset_terminal_message, localItem.productionDepartment.localizedName))
                            .setPositiveButton(R.string.reset_terminal_confirm, ResetTerminalListener(localItem))
                            .setNegativeButton(R.string.cancel, DismissAlertListener())
                            .create().show()
                    }

                }
        }
    }

    /**
     * Reads nameEdit's current text and stores it in item.name with setValue. The slot 2
     * observation then marks 0x4, so the confirm button's visibility is recomputed against the
     * stored name. Nothing is stored while no item is set.
     */
    inner class NameChangeCallback : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this@ProductionDepartmentBinding.nameEdit)
            val localItem = item
            if (localItem != null) {
                localItem.name?.setValue(text)
            }
        }
    }
}
