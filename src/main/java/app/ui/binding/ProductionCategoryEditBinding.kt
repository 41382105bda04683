/*
 * Binds a production category edit card to a ProductionCategoryItem. Its name LiveData drives the
 * EditText and the save button's visibility, while three tax LiveData values and a shared tax type
 * list drive three spinners. onFieldChange() turns each observed LiveData's local id into a bit in
 * mDirtyFlags, setVariable() adds the view model bit, and executeBindings() refreshes only the
 * views whose masks match. Text typed into the name field flows back through NameTextWatcher into
 * the name LiveData, which re-triggers the name bit. Save and delete clicks return through
 * _internalCallbackOnClick() by source id.
 */
package app.ui.binding

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner

import androidx.cardview.widget.CardView

import app.production.DeleteCategoryListener
import app.production.ProductionCategoryItem
import app.receipt.DismissDialogListener
import app.util2.AppUtils
import app.util2.SelectionChangeListener
import app.util2.bindSpinner
import app.util2.setVisibleOrGone
import callback.ClickCallback
import app.pos.RenameProductionCategoryCoroutine

import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.TaxType
import mk.ebar.management.data.model.TranslatableModel

/**
 * Binding for a production category edit card: a name field with save and delete buttons, and
 * three tax spinners. The base count of 5 matches localFieldIds 0–4 handled in onFieldChange().
 */
class ProductionCategoryEditBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BaseProductionCategoryBinding(bindingComponent, root, 5), ClickCallback.Listener {

    /**
     * Maps seven views into indices 0 to 6 with no id-only views; init then casts each slot to its
     * widget type.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    /**
     * Copies edits from nameEdit back into the view model's name LiveData.
     */
    val _nameWatcher: androidx.databinding.InverseBindingListener = NameTextWatcher()
    /**
     * Bits: 0x1 catering tax, 0x2 tax types, 0x4 IR tax, 0x8 name, 0x10 take-away tax, 0x20 view
     * model, 0x40 full rebind. Starting at -1 marks everything pending until invalidateAll() narrows it to
     * 0x40.
     */
    var mDirtyFlags: Long = -1

    val nameEdit: EditText
    val deleteButton: ImageButton
    val _saveButton: Button
    val selectTax1: Spinner
    val selectTax2: Spinner
    val selectTax3: Spinner
    val _saveListener: ClickCallback
    val _deleteListener: ClickCallback

    /**
     * Clears each view's tag, registers the root and makes the two click callbacks. It ends with
     * invalidateAll() so the first pass binds every view.
     */
    init {
        (bindings[0] as CardView).setTag(null)
        nameEdit = bindings[1] as EditText
        nameEdit.setTag(null)
        deleteButton = bindings[2] as ImageButton
        deleteButton.setTag(null)
        _saveButton = bindings[3] as Button
        _saveButton.setTag(null)
        selectTax1 = bindings[4] as Spinner
        selectTax1.setTag(null)
        selectTax2 = bindings[5] as Spinner
        selectTax2.setTag(null)
        selectTax3 = bindings[6] as Spinner
        selectTax3.setTag(null)
        setRootTag(root)
        _saveListener = ClickCallback(this, 2)
        _deleteListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Source id 2 renames the category through a job launched as setProductionCategoryName, using
     * the current value of the name LiveData. Source id 1 shows a confirmation dialog whose
     * message includes the category's localized name and whose positive button hands the view
     * model to DeleteCategoryListener. A null view model, or a null name LiveData on save, makes
     * the click do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Saves the edited category name
                val viewModel = mViewModel
                if (viewModel != null) {
                    val nameData = viewModel.nameLiveData
                    if (nameData != null) {
                        val newName = nameData.value as String
                        val repository = viewModel.parentViewModel.restaurant
                        val category: ProductionCategory = viewModel.category
                        AppUtils.launchJob(
                            "setProductionCategoryName",
                            RenameProductionCategoryCoroutine(repository, category, newName, null)
                        )
                        return
                    }
                }
            }
        } else {
            // Asks for confirmation before deleting the category
            val viewModel = mViewModel
            if (viewModel != null) {
                val context: Context = view.context
                AlertDialog.Builder(context).setTitle(2132017460)
                    .setMessage(context.getString(2132017451, viewModel.category.localizedName))
                    .setPositiveButton(2132017447, DeleteCategoryListener(viewModel))
                    .setNegativeButton(2132017411, DismissDialogListener())
                    .create().show()
            }
        }
    }

    override fun invalidateAll() {
        synchronized<Unit>(this) {
            // 0x40 is part of every mask in executeBindings(), so this alone rebinds all views.
            mDirtyFlags = 0x40L
        }
        requestRebindInternal()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized<Boolean>(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Accepts only variable id 7: it stores the item, marks bit 0x20 and requests a rebind. 0x20
     * is in every mask except the listener one, so every view is refreshed, and any other id
     * returns false.
     */
    override fun setVariable(type: Int, value: Any?): Boolean {
        if (7 == type) {
            mViewModel = value as ProductionCategoryItem?
            synchronized<Unit>(this) {
                mDirtyFlags = mDirtyFlags or 32
            }
            notifyPropertyChanged(7)
            requestRebindInternal()
            return true
        } else {
            return false
        }
    }

    /**
     * localFieldId matches the index given to t(...) in executeBindings(): 0 catering, 1 tax types, 2 IR, 3
     * name, 4 take-away. Only fieldId 0 marks a bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCateringSelectedTax(fieldId)
            1 -> return onChangeTaxTypes(fieldId)
            2 -> return onChangeIrSelectedTax(fieldId)
            3 -> return onChangeNameLiveData(fieldId)
            4 -> {
                if (fieldId == 0) {
                    synchronized<Boolean>(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                        return true
                    }
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Bit 0x8 appears only in masks 0x7f and 0x68, so a name change refreshes the text and the
     * save button and leaves the spinners alone.
     */
    fun onChangeNameLiveData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized<Boolean>(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                    return true
                }
            }
            else -> return false
        }
    }

    /**
     * Bit 0x1 reaches masks 0x63 and 0x77, so only the catering spinner (selectTax3) is rebound,
     * with a fresh read of the tax type list.
     */
    fun onChangeCateringSelectedTax(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized<Boolean>(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                    return true
                }
            }
            else -> return false
        }
    }

    /**
     * Bit 0x4 reaches masks 0x66 and 0x77, so only selectTax1 is rebound with the IR selection.
     */
    fun onChangeIrSelectedTax(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized<Boolean>(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                    return true
                }
            }
            else -> return false
        }
    }

    /**
     * Bit 0x2 is in all three spinner masks, so a new tax type list rebinds every spinner.
     */
    fun onChangeTaxTypes(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized<Boolean>(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                    return true
                }
            }
            else -> return false
        }
    }


    /**
     * Takes and clears the pending bits under the lock, then reads only the LiveData whose group
     * is dirty. taxTypes is read under 0x77, the union of the three spinner masks, because every
     * spinner shows the same list. For example, a take-away change alone (0x10) reads the list and
     * rebinds only selectTax2.
     */
    public override fun executeBindings() {

        val dirtyFlags: Long
        synchronized<Unit>(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel

        var nameChanged = false
        var irSelectedTax: TaxType? = null
        var irTaxListener: SelectionChangeListener<TaxType>? = null
        var categoryName: String? = null
        var cateringTaxListener: SelectionChangeListener<TaxType>? = null
        var cateringSelectedTax: TaxType? = null
        var taxTypes: List<TaxType>? = null
        var takeAwayTaxListener: SelectionChangeListener<TaxType>? = null
        var takeAwaySelectedTax: TaxType? = null

        if (dirtyFlags and 0x7fL != 0L) {

            if (dirtyFlags and 0x66L != 0L) {
                val irTaxData = viewModel?.irTaxTypes
                irTaxListener = viewModel?.irTaxSelectionListener
                // Registering local id 2 makes later IR value changes arrive as onFieldChange(2,
                // ...).
                updateLiveDataRegistration(2, irTaxData)
                irSelectedTax = irTaxData?.value as TaxType?
            }

            if (dirtyFlags and 0x68L != 0L) {
                val category: TranslatableModel? = viewModel?.category
                val nameData = viewModel?.nameLiveData
                updateLiveDataRegistration(3, nameData)
                val localizedName = category?.localizedName
                // A null edited name or a null localized name fails the content check, so the save
                // button is shown. Two equal strings hide it.
                categoryName = nameData?.value as String?
                // The save button is shown only while the edited name differs from the current one
                nameChanged = !(categoryName?.contentEquals(localizedName) ?: false)
            }

            if (dirtyFlags and 0x63L != 0L) {
                val cateringTaxData = viewModel?.cateringTaxTypes
                cateringTaxListener = viewModel?.cateringTaxSelectionListener
                updateLiveDataRegistration(0, cateringTaxData)
                cateringSelectedTax = cateringTaxData?.value as TaxType?
            }

            if (dirtyFlags and 0x77L != 0L) {
                val taxTypesData = viewModel?.taxTypes
                updateLiveDataRegistration(1, taxTypesData)
                taxTypes = taxTypesData?.value
            }

            if (dirtyFlags and 0x72L != 0L) {
                val takeAwayTaxData = viewModel?.takeAwayTaxTypes
                takeAwayTaxListener = viewModel?.takeAwayTaxSelectionListener
                updateLiveDataRegistration(4, takeAwayTaxData)
                takeAwaySelectedTax = takeAwayTaxData?.value as TaxType?
            }
        }
        // The text and the save button share the 0x68 group, so the button's visibility always
        // matches the text just written.
        if (dirtyFlags and 0x68L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameEdit, categoryName)
            setVisibleOrGone(_saveButton, nameChanged)
        }
        // The watcher and both click listeners are fixed fields, so they are hooked up only on a
        // full rebind.
        if (dirtyFlags and 0x40L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.d(nameEdit, _nameWatcher)
            deleteButton.setOnClickListener(_deleteListener)
            _saveButton.setOnClickListener(_saveListener)
        }
        // selectTax1 shows the IR selection, selectTax2 the take-away one and selectTax3 the
        // catering one, all over the same taxTypes list.
        if (dirtyFlags and 0x66L != 0L) {
            bindSpinner(selectTax1, taxTypes, irSelectedTax, irTaxListener)
        }
        if (dirtyFlags and 0x72L != 0L) {
            bindSpinner(selectTax2, taxTypes, takeAwaySelectedTax, takeAwayTaxListener)
        }
        if (dirtyFlags and 0x63L != 0L) {
            bindSpinner(selectTax3, taxTypes, cateringSelectedTax, cateringTaxListener)
        }
    }

    /**
     * Runs when the EditText's text changes and writes it into nameLiveData. That write sets bit
     * 0x8 through local id 3, and the next pass updates the save button. With no view model or no
     * name LiveData, the edit is not stored.
     */
    private inner class NameTextWatcher : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val categoryName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit)
            val viewModel = mViewModel
            if (viewModel != null) {
                val nameData = viewModel.nameLiveData
                nameData?.setValue(categoryName)
            }
        }
    }
}
