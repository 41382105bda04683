/*
 * Keeps the edit-product dialog's views and the LiveData fields of a bound EditProductDialog in
 * step in both directions. Each LiveData field owns one bit of mDirtyFlags: onFieldChange sets
 * that bit when the field changes, and executeBindings snapshots and clears the flags, reads only
 * the fields whose bits are set, re-registers their observers and pushes the values into views.
 * Edits made in the views flow back through the inner InverseBindingListener classes, which write
 * into the dialog's LiveData. Clicks and view edits do nothing until bindDialog supplies a dialog,
 * because each of those paths checks mDialog for null first.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.item.ItemSelectListener
import app.item.ProductListAdapter
import app.item.SpinnerBinder
import app.employees.ui.IdentificationLambda
import app.pos.MenuRepository
import app.pos.ui.StockTypePickerDialog
import app.ui.RecyclerViewBinder
import callback.ClickCallback
import app.util2.setVisibleOrGone
import mk.ebar.management.R
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog

/**
 * Acts as the ClickCallback.Listener itself, so the three ClickCallback fields route button clicks
 * back into _internalCallbackOnClick with their own source id.
 */
class ProductDialogBindingImpl : EditProductDialogBinding, ClickCallback.Listener {

    /**
     * These listeners are attached to views only on a full rebind. The view-to-field pairing
     * follows each class body: nameListener writes activeCheck into isVisible, codeListener writes
     * featuredCheck into isActive, and priceListener writes nameEdit into nameInput.
     */
    val nameListener: InverseBindingListener = SwitchEnabledListener()
    val codeListener: InverseBindingListener = SwitchVisibleListener()
    val priceListener: InverseBindingListener = NameTextListener()
    /**
     * stockListener writes priceEdit into minQuantityInput, barcodeListener writes barcodeEdit
     * into priceInput, and activeListener writes mActiveCheckBox into isDeleted.
     */
    val stockListener: InverseBindingListener = CodeTextListener()
    val barcodeListener: InverseBindingListener = PriceTextListener()
    val activeListener: InverseBindingListener = ActiveSwitchListener()

    /**
     * Bits 1 to 1024 stand for local fields 0 to 10: 1 minQuantityInput, 2 nameInput, 4 itemRows,
     * 8 unitLabel, 16 isVisible, 32 categories, 64 isActive, 128 selectedCategoryId, 256
     * priceInput, 512 selectedDiscountId and 1024 isDeleted. Bit 2048 means a new dialog was
     * bound, and 4096 means a full rebind. Every read and write takes the lock on this.
     */
    var mDirtyFlags: Long

    val mTitleView: TextView

    val mCodeView: TextView

    val mActiveCheckBox: CheckBox

    /**
     * The number passed to each ClickCallback returns as sourceId. mCallbackFirst carries 3 and
     * goes on addButton, mCallbackSecond carries 2 and goes on cancelButton, and mCallbackThird
     * carries 1 and goes on saveButton.
     */
    val mCallbackFirst: ClickCallback
    val mCallbackSecond: ClickCallback
    val mCallbackThird: ClickCallback

    /**
     * Only variable id 13 is accepted. Any other id returns false, so the caller knows this
     * binding has no such variable. A non-null value of another type throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            13 -> {
                bindDialog(variable as EditProductDialog?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * The button carrying id 1 (saveButton) builds the stock-type picker. Id 2 (cancelButton)
     * dismisses the dialog, and id 3 (addButton) calls save().
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val dialogCallback = mDialog
                if (dialogCallback != null) {

                    val context = dialogCallback.getContext()
                    // The picker is given the dialog's context and restaurantId. Each value the
                    // picker passes to its callback is forwarded to this IdentificationLambda,
                    // which is built with the dialog and 3.
                    val listener = IdentificationLambda(dialogCallback, 3)
                    StockTypePickerDialog(context, dialogCallback.restaurantId) { listener(it) }

                }
            }
            2 -> {
                val dialogDismissal = mDialog
                // With no dialog bound, a cancel click does nothing.
                dialogDismissal?.dismiss()
            }
            3 -> {
                val dialogSaveAction = mDialog
                if (dialogSaveAction != null) {
                    dialogSaveAction.save()
                }
            }
        }
    }

    companion object {
        // Views without binding expressions, mapped to their index in the bindings array
        val VIEWS: SparseIntArray

        /**
         * Slots 0 to 14 of the 20-slot array from mapBindings hold the tagged views. These five
         * untagged ids fill slots 15 to 19.
         */
        init {
            VIEWS = SparseIntArray()
            VIEWS.put(R.id.title, 15)
            VIEWS.put(R.id.unitTitle, 16)
            VIEWS.put(R.id.line3, 17)
            VIEWS.put(R.id.line2, 18)
            VIEWS.put(R.id.texts, 19)
        }
    }

    /**
     * Flags are copied and cleared under the lock. A field change arriving mid-pass then sets
     * fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val dialog = mDialog
        var minQuantityText: String? = null
        var nameText: String? = null
        var itemRows: List<*>? = null
        var dialogItemAdapter: ProductListAdapter? = null
        var empty: Boolean = false
        var dialogCategoryListener: ItemSelectListener<ProductionCategory>? = null
        var categories: List<ProductionCategory>? = null
        var productionCategorySelectionId: Long? = null
        var unitLabelText: String? = null
        var isVisibleChecked: Boolean = false
        var menuRepository: MenuRepository? = null
        var dialogSelectedDiscountId: MutableLiveData<Long>? = null
        var isActiveChecked: Boolean = false
        var priceText: String? = null
        var isDeletedChecked: Boolean = false

        // 8191 covers all 13 bits. Each inner mask is 6144 (2048 + 4096) plus one field bit, so
        // binding a dialog or invalidating refreshes every field. For example, 6145 = 4096 + 2048
        // + 1 selects minQuantityInput.
        if (dirtyFlags and 8191L != 0L) {
            if (dirtyFlags and 6145L != 0L) {
                val dialogMinQuantityInput = dialog?.minQuantityInput
                // Registering again on each pass keeps the observer on whichever LiveData the
                // current dialog holds. A later change to it reaches onFieldChange with local id
                // 0.
                updateLiveDataRegistration(0, dialogMinQuantityInput)
                if (dialogMinQuantityInput != null) {
                    minQuantityText = dialogMinQuantityInput.value as String?
                }
            }
            if (dirtyFlags and 6146L != 0L) {
                val dialogNameInput = dialog?.nameInput
                updateLiveDataRegistration(1, dialogNameInput)
                if (dialogNameInput != null) {
                    nameText = dialogNameInput.value as String?
                }
            }
            if (dirtyFlags and 6148L != 0L) {
                val dialogItemRows = dialog?.itemRows
                dialogItemAdapter = dialog?.itemAdapter
                updateLiveDataRegistration(2, dialogItemRows)
                if (dialogItemRows != null) {
                    itemRows = dialogItemRows.value as List<*>?
                }
                // empty stays false when itemRows or its value is null, so only a present, empty
                // list yields true.
                if (itemRows != null) {
                    empty = itemRows.isEmpty()
                }
            }
            // 6304 = 6144 + 128 + 32. categories and selectedCategoryId share one block because
            // both feed unitSpinner, so a change in either one re-reads both.
            if (dirtyFlags and 6304L != 0L) {
                dialogCategoryListener = dialog?.categoryListener
                val dialogCategories = dialog?.categories
                val dialogDiscountId = dialog?.selectedCategoryId
                updateLiveDataRegistration(5, dialogCategories)
                updateLiveDataRegistration(7, dialogDiscountId)
                if (dialogCategories != null) {
                    categories = dialogCategories.value
                }
                if (dialogDiscountId != null) {
                    productionCategorySelectionId = dialogDiscountId.value as Long?
                }
            }
            if (dirtyFlags and 6152L != 0L) {
                val dialogUnitLabel = dialog?.unitLabel
                updateLiveDataRegistration(3, dialogUnitLabel)
                if (dialogUnitLabel != null) {
                    unitLabelText = dialogUnitLabel.value as String?
                }
            }
            if (dirtyFlags and 6160L != 0L) {
                val dialogIsVisible = dialog?.isVisible
                updateLiveDataRegistration(4, dialogIsVisible)
                // safeUnbox turns a null value, including one from a missing LiveData, into false.
                isVisibleChecked = ViewDataBinding.safeUnbox(dialogIsVisible?.value as Boolean?)
            }
            // 6656 = 6144 + 512. menuRepository has no bit of its own, so it is re-read only when
            // selectedDiscountId changes, a dialog is bound or everything is invalidated.
            if (dirtyFlags and 6656L != 0L) {
                if (dialog != null) {
                    menuRepository = dialog.viewModel.restaurant
                    dialogSelectedDiscountId = dialog.selectedDiscountId as MutableLiveData<Long>
                }
                updateLiveDataRegistration(9, dialogSelectedDiscountId)
                if (dialogSelectedDiscountId != null) {
                    dialogSelectedDiscountId.value
                }
            }
            if (dirtyFlags and 6208L != 0L) {
                val dialogIsActive = dialog?.isActive
                updateLiveDataRegistration(6, dialogIsActive)
                isActiveChecked = ViewDataBinding.safeUnbox(dialogIsActive?.value as Boolean?)
            }
            if (dirtyFlags and 6400L != 0L) {
                val dialogPriceInput = dialog?.priceInput
                updateLiveDataRegistration(8, dialogPriceInput)
                if (dialogPriceInput != null) {
                    priceText = dialogPriceInput.value as String?
                }
            }
            // 7168 = 6144 + 1024, covering isDeleted.
            if (dirtyFlags and 7168L != 0L) {
                val dialogIsDeleted = dialog?.isDeleted
                updateLiveDataRegistration(10, dialogIsDeleted)
                isDeletedChecked = ViewDataBinding.safeUnbox(dialogIsDeleted?.value as Boolean?)
            }
        }
        // Only invalidateAll sets 4096. Click listeners and inverse listeners are therefore
        // attached on a full rebind, and a later bindDialog alone does not attach them again.
        if (dirtyFlags and 4096L != 0L) {
            saveButton.setOnClickListener(this.mCallbackThird)
            cancelButton.setOnClickListener(this.mCallbackSecond)

            addButton.setOnClickListener(this.mCallbackFirst)
            // Each two-way view is handed to b or d together with its inverse listener.
            CompoundButtonBindingAdapter.b(this.activeCheck, nameListener)
            CompoundButtonBindingAdapter.b(this.featuredCheck, codeListener)
            TextViewBindingAdapter.d(this.nameEdit, priceListener)
            TextViewBindingAdapter.d(this.priceEdit, stockListener)
            TextViewBindingAdapter.d(this.barcodeEdit, barcodeListener)
            CompoundButtonBindingAdapter.b(this.mActiveCheckBox, activeListener)
        }
        if (dirtyFlags and 6160L != 0L) {
            // activeCheck shows isVisible, and featuredCheck shows isActive.
            CompoundButtonBindingAdapter.setChecked(this.activeCheck, isVisibleChecked)
        }
        if (dirtyFlags and 6208L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.featuredCheck, isActiveChecked)
        }
        if (dirtyFlags and 6656L != 0L) {
            // categorySpinner receives the selectedDiscountId LiveData itself, not its value,
            // along with the restaurant repository.
            SpinnerBinder.bindSpinnerSource<ProductionCategory>(this.categorySpinner, dialogSelectedDiscountId, menuRepository)
        }
        if (dirtyFlags and 6146L != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, nameText)
        }
        if (dirtyFlags and 6145L != 0L) {
            // priceEdit shows minQuantityInput and barcodeEdit shows priceInput, matching the
            // listeners that write them back.
            TextViewBindingAdapter.setText(this.priceEdit, minQuantityText)
        }
        if (dirtyFlags and 6400L != 0L) {
            TextViewBindingAdapter.setText(this.barcodeEdit, priceText)
        }
        if (dirtyFlags and 6148L != 0L) {
            // mTitleView receives the empty flag. imageList gets the rows and adapter, with null
            // for the last two arguments.
            setVisibleOrGone(this.mTitleView, empty)
            RecyclerViewBinder.setupRecyclerView(this.imageList, itemRows, dialogItemAdapter, null, null)
        }
        if (dirtyFlags and 6152L != 0L) {
            TextViewBindingAdapter.setText(this.mCodeView, unitLabelText)
        }
        if (dirtyFlags and 7168L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mActiveCheckBox, isDeletedChecked)
        }
        if (dirtyFlags and 6304L != 0L) {
            // unitSpinner is filled from categories, preselects selectedCategoryId and reports
            // choices to the dialog's categoryListener.
            SpinnerBinder.populateSpinner(this.unitSpinner, categories, productionCategorySelectionId, dialogCategoryListener)
        }
    }

    /**
     * Called when an observed LiveData changes. Returning true requests a rebind. The second
     * parameter is the changed object and is not used. Only fieldId 0, a whole-value change, marks
     * a bit.
     */
    override fun onFieldChange(localFieldId: Int, dialogItemRows: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeTitleFlag(fieldId)
            }
            1 -> {
                return onChangeDescriptionFlag(fieldId)
            }
            2 -> {
                return onChangeActiveFlag(fieldId)
            }
            3 -> {
                return onChangeCodeFlag(fieldId)
            }
            4 -> {
                return onChangeNameFlag(fieldId)
            }
            5 -> {
                return onChangeCategoriesFlag(fieldId)
            }
            6 -> {
                return onChangePriceFlag(fieldId)
            }
            7 -> {
                return onChangeSelectionFlag(fieldId)
            }
            8 -> {
                return onChangeStockFlag(fieldId)
            }
            9 -> {
                return onChangeDisplayFlag(fieldId)
            }
            10 -> {
                if (fieldId == 0) {
                    return onChangeIsDeletedFlag()
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Each onChange*Flag method ORs in the bit for its local field as listed at mDirtyFlags. This
     * one marks bit 1, which belongs to minQuantityInput (local 0).
     */
    fun onChangeTitleFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    fun onChangeDescriptionFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    fun onChangeActiveFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    fun onChangeCodeFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 16, which belongs to isVisible (local 4).
     */
    fun onChangeNameFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    fun onChangeCategoriesFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    fun onChangePriceFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        }
        return false
    }

    fun onChangeSelectionFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        }
        return false
    }

    fun onChangeStockFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        }
        return false
    }

    fun onChangeDisplayFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            return true
        }
        return false
    }

    /**
     * Needs no fieldId check, because onFieldChange tests fieldId == 0 before calling it.
     */
    private fun onChangeIsDeletedFlag(): Boolean {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        return true
    }

    /**
     * Finds all 20 views in one pass, using their layout tags and the VIEWS id map.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
            bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, VIEWS))

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<out Any?>) : super(
            bindingComponent, view,
            bindings[10] as Button?, bindings[13] as Button?, bindings[14] as Button?, bindings[7] as CheckBox?, bindings[6] as CheckBox?, null, bindings[2] as Spinner?, bindings[1] as EditText?, bindings[9] as EditText?, bindings[3] as EditText?, bindings[11] as RecyclerView?, bindings[5] as Spinner?) {
        // This value is replaced by the 4096 that invalidateAll sets at the end of the
        // constructor.
        mDirtyFlags = -1L
        (bindings[0] as ConstraintLayout).tag = null
        // Tags are cleared once mapBindings has used them to find the views.
        saveButton.tag = null
        cancelButton.tag = null
        addButton.tag = null
        activeCheck.tag = null
        featuredCheck.tag = null
        categorySpinner.tag = null
        nameEdit.tag = null
        priceEdit.tag = null
        barcodeEdit.tag = null
        // These three views are kept here rather than passed to the base constructor.
        mTitleView = bindings[12] as TextView
        mTitleView.tag = null
        mCodeView = bindings[4] as TextView
        mCodeView.tag = null
        mActiveCheckBox = bindings[8] as CheckBox
        mActiveCheckBox.tag = null
        imageList.tag = null
        unitSpinner.tag = null
        setRootTag(view)
        // The ids run opposite to the field order: the first callback sends 3 and the third sends
        // 1.
        mCallbackFirst = ClickCallback(this, 3)
        mCallbackSecond = ClickCallback(this, 2)
        mCallbackThird = ClickCallback(this, 1)
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll()
    }

    /**
     * True while any bit, including a field bit, awaits executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, so other pending bits are dropped. This is harmless because every
     * mask in executeBindings includes 4096.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4096
        }
        requestRebind()
    }

    /**
     * Setting bit 2048 makes the next pass re-read every field from the new dialog and move
     * registrations to its LiveData. Property 13 is announced so observers of this binding see the
     * change.
     */
    override fun bindDialog(dialog: EditProductDialog?) {
        this.mDialog = dialog
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * Reads nameEdit's text and stores it in nameInput. That write comes back through
     * onFieldChange as bit 2 and causes a rebind.
     */
    private inner class NameTextListener : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(nameEdit)
            val dialogNameInput = mDialog?.nameInput
            if (dialogNameInput != null) {
                dialogNameInput.setValue(textString)
            }
        }
    }

    /**
     * Copies priceEdit's text into minQuantityInput (bit 1).
     */
    private inner class CodeTextListener : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(priceEdit)
            val dialogMinQuantityInput = mDialog?.minQuantityInput
            if (dialogMinQuantityInput != null) {
                dialogMinQuantityInput.setValue(textString)
            }
        }
    }

    /**
     * Copies barcodeEdit's text into priceInput (bit 256).
     */
    private inner class PriceTextListener : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(barcodeEdit)
            val dialogPriceInput = mDialog?.priceInput
            if (dialogPriceInput != null) {
                dialogPriceInput.setValue(textString)
            }
        }
    }

    /**
     * Copies activeCheck's checked state into isVisible (bit 16).
     */
    private inner class SwitchEnabledListener : InverseBindingListener {
        override fun onChange() {
            val checked = activeCheck.isChecked
            val dialogIsActive = mDialog?.isVisible
            if (dialogIsActive != null) {
                dialogIsActive.setValue(checked)
            }
        }
    }

    /**
     * Copies featuredCheck's checked state into isActive (bit 64).
     */
    private inner class SwitchVisibleListener : InverseBindingListener {
        override fun onChange() {
            val checked = featuredCheck.isChecked
            val dialogIsActive = mDialog?.isActive
            if (dialogIsActive != null) {
                dialogIsActive.setValue(checked)
            }
        }
    }

    /**
     * Copies mActiveCheckBox's checked state into isDeleted (bit 1024). A null dialog or field
     * drops the edit.
     */
    private inner class ActiveSwitchListener : InverseBindingListener {
        override fun onChange() {
            val checked = mActiveCheckBox.isChecked
            val dialogIsActive = mDialog?.isDeleted
            if (dialogIsActive != null) {
                dialogIsActive.setValue(checked)
            }
        }
    }
}
