/*
 * Binds an EditProductDialog to its layout. Three checkboxes and three EditTexts are two-way bound
 * to the dialog's LiveData fields, the item rows feed a RecyclerView, and two spinners show the
 * dialog's categories and selection. Each LiveData is registered under a numbered slot, and a
 * change in slot n reaches onFieldChange and sets dirty bit 1 shl n. bindDialog sets 0x800 and
 * invalidateAll sets 0x1000. executeBindings snapshots and clears the bits under the lock, reads
 * only the fields whose masks match, and then pushes values to the views. The inverse listeners
 * and click callbacks read the dialog when the event fires, so they are attached only once, on the
 * full rebind.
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
import androidx.recyclerview.widget.RecyclerView

import callback.ClickCallback
import app.employees.ui.IdentificationLambda
import app.item.ItemSelectListener
import app.item.ProductListAdapter
import app.item.SpinnerBinder
import app.pos.MenuRepository
import app.pos.ui.StockTypePickerDialog
import app.receipt3.RestaurantReceiptViewModel
import app.ui.RecyclerViewBinder
import app.util2.setVisibleOrGone

import mk.ebar.management.R
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog

class ProductEditDialogBinding private constructor(
    component: androidx.databinding.DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) :
    EditProductDialogBinding(component, view,
        bindings[10] as Button,
        bindings[13] as Button,
        bindings[14] as Button,
        bindings[8] as CheckBox,
        bindings[7] as CheckBox,
        bindings[9] as CheckBox,
        bindings[3] as Spinner,
        bindings[1] as EditText,
        bindings[4] as EditText,
        bindings[2] as EditText,
        bindings[11] as RecyclerView,
        bindings[6] as Spinner), ClickCallback.Listener {

    /**
     * The array has 21 slots: indexes 0 to 14 are found by layout tag, and 15 to 20 are found
     * through viewIds.
     */
    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view,
        androidx.databinding.ViewDataBinding.mapBindings(component, view, 21, null, viewIds))

        /**
         * Starts with every bit set; init then replaces it with 0x1000 through invalidateAll().
         */
        var dirtyFlags : Long = -1L

    /**
     * Each inverse listener copies the current view state into one dialog LiveData. When no dialog
     * is bound, or that field is null, the value is dropped. This one writes activeCheck's state
     * into isVisible, and the write comes back through slot 4 to set activeCheck again.
     */
    val firstCheckBox : androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val state = activeCheck.isChecked
            this@ProductEditDialogBinding.dialog?.isVisible?.setValue(state)
        }
    }

    /**
     * Writes featuredCheck's state into isActive, which is observed in slot 6.
     */
    val secondCheckBox : androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val state = featuredCheck.isChecked
            val d = this@ProductEditDialogBinding.dialog
            d?.isActive?.let { it.setValue(state) }
        }
    }

    /**
     * Writes taxCheck's state into isDeleted, which is observed in slot 10.
     */
    val thirdCheckBox : androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val state = taxCheck.isChecked
            this@ProductEditDialogBinding.dialog?.isDeleted?.setValue(state)
        }
    }

    /**
     * Copies nameEdit's text into nameInput, which is observed in slot 1 and drives nameEdit.
     */
    val nameText: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit)
            this@ProductEditDialogBinding.dialog?.nameInput?.setValue(text)
        }
    }

    /**
     * Copies priceEdit's text into minQuantityInput, which is observed in slot 0 and drives
     * priceEdit.
     */
    val codeText: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(priceEdit)
            this@ProductEditDialogBinding.dialog?.minQuantityInput?.setValue(text)
        }
    }

    /**
     * Copies barcodeEdit's text into priceInput, which is observed in slot 8 and drives
     * barcodeEdit.
     */
    val descriptionText: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(barcodeEdit)
            this@ProductEditDialogBinding.dialog?.priceInput?.setValue(text)
        }
    }

    /** The dialog, under the name this class reads; the base holds it as mDialog. */
    private var dialog: EditProductDialog?
        get() = mDialog
        set(value) { mDialog = value }

    /**
     * The ids 1, 2 and 3 passed here are the sourceId values that _internalCallbackOnClick
     * switches on; executeBindings attaches these callbacks to saveButton, cancelButton and
     * addButton.
     */
    val saveClick = ClickCallback(this, 1)
    val cancelClick = ClickCallback(this, 2)
    val deleteClick = ClickCallback(this, 3)


    /**
     * These two views come from slots 12 and 5 and are held here instead of in the base class.
     */
    val titleLabel = bindings[12] as TextView
    val hintLabel = bindings[5] as TextView

    /**
     * Clears the tags that mapBindings used to find the views. invalidateAll then replaces the
     * initial -1 with 0x1000.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        saveButton.tag = null;
        cancelButton.tag = null;
        addButton.tag = null;
        activeCheck.tag = null;
        featuredCheck.tag = null;
        taxCheck.tag = null;
        categorySpinner.tag = null;
        nameEdit.tag = null;
        priceEdit.tag = null;
        barcodeEdit.tag = null;
        titleLabel.tag = null;
        hintLabel.tag = null;
        imageList.tag = null;
        unitSpinner.tag = null;
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Handles slot 8, priceInput, by setting bit 0x100. Like every onChange handler here, only
     * field id 0 marks the binding dirty; any other id returns false, so no rebind is requested.
     */
    fun onChangeSaveState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 256
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles slot 2, itemRows, by setting bit 4, which refreshes the RecyclerView and titleLabel.
     */
    fun onChangeTitleState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles slot 5, categories, by setting bit 0x20. This is the only bit besides a new dialog
     * or a full rebind that rebuilds unitSpinner's adapter.
     */
    fun onChangeCategoryState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles slot 7, selectedCategoryId, by setting bit 0x80. This repopulates unitSpinner's
     * selection without replacing its adapter.
     */
    fun onChangeUnitState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 128
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles slot 9, selectedDiscountId, by setting bit 0x200, which rebinds categorySpinner.
     */
    fun onChangeImageState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 512
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Each branch does nothing when no dialog is bound. Id 1 builds a StockTypePickerDialog from
     * the dialog's context and restaurantId, and forwards the picked type to an
     * IdentificationLambda built from the dialog and 3. Id 2 dismisses the dialog, and id 3 calls
     * its save().
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                dialog?.apply {
                    val ctx = context
                    val callback = IdentificationLambda(this, 3)
                    this.restaurantId.let { StockTypePickerDialog(ctx, it) { type -> callback(type) } }
                }

            }
            2 -> {
                dialog?.dismiss()
            }
            3 -> {
                dialog?.save()
            }
        }
    }

    // Bits 0..10 mark the observed LiveData fields, 0x800 a new dialog and 0x1000 a full rebind.
    override fun executeBindings() {
        var f: Long
        synchronized(this) {
            f = dirtyFlags
            dirtyFlags = 0
        }
        val dialog = this.dialog
        var items : List<Any>? = null
        var adapter: ProductListAdapter? = null
        var title : String? = null
        var itemsEmpty : Boolean = false
        var isVisible : Boolean = false
        var hint : String? = null
        var isActive : Boolean = false
        var isDeleted: Boolean = false
        var desc : String? = null
        var code : String? = null
        var resto : MenuRepository? = null
        var unitId: Long? = null
        var categoryList : List<ProductionCategory>? = null
        var selectedUnit : androidx.lifecycle.MutableLiveData<Long>? = null
        var selectorListener : ItemSelectListener<ProductionCategory>? = null

        // 0x1fff covers all 13 bits, so this block is skipped only on an empty pass. Every inner
        // mask includes 0x1800, so a new dialog or a full rebind re-reads and re-registers every
        // field.
        if ((f and 0x1fffL) != 0L) {
            if ((f and 0x1801L) != 0L) {
                val source = dialog?.minQuantityInput
                updateLiveDataRegistration(0, source)
                code = source?.value as String?
            }
            if ((f and 0x1802L) != 0L) {
                val source = dialog?.nameInput
                updateLiveDataRegistration(1, source)
                title = source?.value as String?
            }
            // itemsEmpty is true only for a non-null empty list; a null list gives false.
            if ((f and 0x1804L) != 0L) {
                val source = dialog?.itemRows
                adapter = dialog?.itemAdapter
                updateLiveDataRegistration(2, source)
                items = source?.value as List<Any>?
                itemsEmpty = items?.isEmpty() ?: false
            }
            // Categories and selected id share one block because populateSpinner needs both. For
            // example, a change to only the selection (0x80) still re-reads the category list.
            if ((f and 0x18a0L) != 0L) {
                val categoriesSource = dialog?.categories
                val unitSource = dialog?.selectedCategoryId
                selectorListener = dialog?.categoryListener
                updateLiveDataRegistration(5, categoriesSource)
                updateLiveDataRegistration(7, unitSource)
                categoryList = categoriesSource?.value
                unitId = unitSource?.value as Long?
            }
            if ((f and 0x1808L) != 0L) {
                val source = dialog?.unitLabel
                updateLiveDataRegistration(3, source)
                hint = source?.value as String?
            }
            if ((f and 0x1810L) != 0L) {
                val source = dialog?.isVisible
                updateLiveDataRegistration(4, source)
                // safeUnbox turns a null Boolean into false, so a missing value unchecks the box.
                isVisible = androidx.databinding.ViewDataBinding.safeUnbox(source?.value as Boolean?)
            }
            // selectedDiscountId is cast to MutableLiveData<Long>, so the cast throws if the field
            // holds any other type.
            if ((f and 0x1a00L) != 0L) {
                if (dialog != null) {
                    resto = dialog.viewModel.restaurant
                    selectedUnit = dialog.selectedDiscountId as androidx.lifecycle.MutableLiveData<Long>
                }
                updateLiveDataRegistration(9, selectedUnit)
                selectedUnit?.value
            }
            if ((f and 0x1840L) != 0L) {
                val source = dialog?.isActive
                updateLiveDataRegistration(6, source)
                isActive = androidx.databinding.ViewDataBinding.safeUnbox(source?.value as Boolean?)
            }
            if ((f and 0x1900L) != 0L) {
                val source = dialog?.priceInput
                updateLiveDataRegistration(8, source)
                desc = source?.value as String?
            }
            if ((f and 0x1c00L) != 0L) {
                val source = dialog?.isDeleted
                updateLiveDataRegistration(10, source)
                isDeleted = androidx.databinding.ViewDataBinding.safeUnbox(source?.value as Boolean?)
            }
        }

        // Only a full rebind attaches the listeners; a new dialog (0x800) does not need them
        // again, because they look up the dialog when they fire.
        if ((f and 0x1000L) != 0L) { // listeners are attached on a full rebind
            saveButton.setOnClickListener(saveClick)
            cancelButton.setOnClickListener(cancelClick)
            addButton.setOnClickListener(deleteClick)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.b(activeCheck, firstCheckBox)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.b(featuredCheck, secondCheckBox)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.b(taxCheck, thirdCheckBox)
            androidx.databinding.adapters.TextViewBindingAdapter.d(nameEdit, nameText)
            androidx.databinding.adapters.TextViewBindingAdapter.d(priceEdit, codeText)
            androidx.databinding.adapters.TextViewBindingAdapter.d(barcodeEdit, descriptionText)
        }

        if ((f and 0x1810L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(activeCheck, isVisible)
        }
        if ((f and 0x1840L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(featuredCheck, isActive)
        }
        if ((f and 0x1c00L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(taxCheck, isDeleted)
        }

        if ((f and 0x1a00L) != 0L) {
            SpinnerBinder.bindSpinnerSource<ProductionCategory>(categorySpinner, selectedUnit, resto)
        }

        if ((f and 0x1802L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameEdit, title)
        }
        if ((f and 0x1801L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceEdit, code)
        }
        if ((f and 0x1900L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(barcodeEdit, desc)
        }
        if ((f and 0x1804L) != 0L) {
            // titleLabel's visibility and the RecyclerView contents update together from the same
            // itemRows snapshot.
            setVisibleOrGone(titleLabel, itemsEmpty)
            RecyclerViewBinder.setupRecyclerView(imageList, items, adapter, null, null)
        }
        if ((f and 0x1808L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintLabel, hint)
        }
        // The adapter is rebuilt only when the category list changes (0x20), not when only the
        // unit changes. An existing ObservableListAdapter is reused, and a null list detaches the
        // adapter.
        if ((f and 0x1820L) != 0L) {
            val spinner = unitSpinner
            if (categoryList != null) {
                val spinnerAdapter = spinner.adapter
                if (spinnerAdapter is androidx.databinding.adapters.ObservableListAdapter<*>) {
                    (spinnerAdapter as androidx.databinding.adapters.ObservableListAdapter<ProductionCategory>).setList(categoryList)
                } else {
                    spinner.adapter = androidx.databinding.adapters.ObservableListAdapter(spinner.context, categoryList,
                        android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, 0)
                }
            } else {
                spinner.adapter = null
            }
        }
        // Also runs after the adapter block above, so the selection is applied to the adapter just
        // set or updated.
        if ((f and 0x18a0L) != 0L) {
            SpinnerBinder.populateSpinner(unitSpinner, categoryList, unitId, selectorListener)
        }
    }


    /**
     * True while any bit is set, including the initial -1 before init runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites every pending bit with 0x1000. Every mask in executeBindings() includes that bit, so the next
     * pass rebinds all views and attaches listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096
        }
        this.requestRebindInternal()
    }

    /**
     * Maps slot i to bit 1 shl i. For example, slot 6 (isActive) goes to onChangeCodeState, which
     * sets 64 = 0x40, the bit tested for featuredCheck.
     */
    override fun onFieldChange(i: Int, `object`: Any?, i2: Int): Boolean {
        when (i) {
            0 -> return onChangeActiveState(i2)
            1 -> return onChangeDescriptionState(i2)
            2 -> return onChangeTitleState(i2)
            3 -> return onChangeNameState(i2)
            4 -> return onChangePriceState(i2)
            5 -> return onChangeCategoryState(i2)
            6 -> return onChangeCodeState(i2)
            7 -> return onChangeUnitState(i2)
            8 -> return onChangeSaveState(i2)
            9 -> return onChangeImageState(i2)
            10 -> {
                if (i2 != 0)
                    return false
                else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1024
                    }
                    return true
                }
            }
            else -> return false
        }
    }

    /**
     * Only variable id 13 is accepted, and it is routed through bindDialog; any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (13 == variableId) {

            bindDialog((value as EditProductDialog?))

            return variableSet
        } else
            variableSet = false
        return variableSet
    }

    /**
     * Bit 0x800 is in every read mask, so the next pass re-registers each slot against the new
     * dialog's LiveData, and a null dialog unregisters them. notifyPropertyChanged(13) then
     * reports the variable change.
     */
    override fun bindDialog(dialog: EditProductDialog?) {
        this.dialog = dialog
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2048
        }
        notifyPropertyChanged(13)
        requestRebindInternal()
    }

    /**
     * Handles slot 3, unitLabel, by setting bit 8, which updates hintLabel.
     */
    fun onChangeNameState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles slot 6, isActive, by setting bit 0x40, which updates featuredCheck.
     */
    fun onChangeCodeState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 64
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles slot 4, isVisible, by setting bit 0x10, which updates activeCheck.
     */
    fun onChangePriceState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles slot 1, nameInput, by setting bit 2, which updates nameEdit.
     */
    fun onChangeDescriptionState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles slot 0, minQuantityInput, by setting bit 1, which updates priceEdit.
     */
    fun onChangeActiveState(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
            else -> return false
        }
    }


    companion object {

        @JvmField
        val viewIds: SparseIntArray
        /**
         * mapBindings uses this table to find untagged views by id, storing them in slots 15 to 20
         * of the 21-slot array passed to the constructor.
         */
        init {
            viewIds = SparseIntArray()
            viewIds.put(R.id.product_options_layout, 15)
            viewIds.put(R.id.featured_label, 16)
            viewIds.put(R.id.image_label, 17)
            viewIds.put(R.id.imaging_layout, 18)
            viewIds.put(R.id.spinnerLayout, 19)
            viewIds.put(R.id.tax_label, 20)

        }
    }

}
