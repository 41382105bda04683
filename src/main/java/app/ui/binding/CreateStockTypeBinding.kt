/*
 * Binds a form that creates a stock type: a text field and a unit spinner tied to a
 * UnitOfMeasureDialog held in selectedItemHandler, plus cancel and confirm buttons. A change to
 * the dialog's titleLive or unitLive, a new dialog, or invalidateAll() sets a bit in dirtyFlags.
 * requestRebindInternal() then leads to executeBindings(), which clears the flags and refreshes
 * only the views those bits cover. Edits in the field flow back into titleLive through
 * nameChangeListener. The buttons route through ClickCallback into _internalCallbackOnClick(),
 * where confirm checks the title, queues the insert and dismisses the dialog.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickCallback
import mk.ebar.management.data.model.UnitOfMeasure
import repository.StockRepository
import repository.insertStockType
import app.pos.ui.UnitOfMeasureDialog
import app.pos.ui.IgnoringPairHandler
import app.util2.AppUtils

/**
 * Passes mapBindings slots 1 to 4 to the superclass as its views; slot 0, the root layout, is only
 * untagged in init.
 */
class CreateStockTypeBinding private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>) : SpinnerFormBinding(bindingComponent, view, os[3] as Button?, os[4] as Button?, os[1] as EditText?, os[2] as AppCompatSpinner?), ClickCallback.Listener {

    /**
     * Collects the five views of the layout into the slot array without any id lookup table.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))

    /**
     * These callbacks carry source ids 1 and 2, are created in init and are attached on full
     * refreshes; the id picks the branch in _internalCallbackOnClick().
     */
    val cancelListener: ClickCallback
    val confirmListener: ClickCallback
    /**
     * Bits: 1 is titleLive (index 0), 2 is unitLive (index 1), 4 means the dialog was set, and 8
     * is raised by invalidateAll(). Mask 13 = 8|4|1 covers the title and 14 = 8|4|2 the unit.
     */
    var dirtyFlags: Long = -1

    /**
     * Dispatches on the callback id: 1 (cancel) dismisses the dialog, and 2 (confirm) reads the
     * title and the spinner position. With no dialog set, either click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, v: View?) {
        when (sourceId) {
            1 -> {
                val dialog = selectedItemHandler
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            2 -> {
                val dialog = selectedItemHandler
                if (dialog != null) {
                    val title: String? = dialog.titleLive.value
                    // A null or empty title skips this block and falls through to set an error on
                    // the field, leaving the dialog open. For a title such as "Flour", the insert
                    // is queued and the method returns before reaching the error.
                    if (title != null && title.length != 0) {
                        // Spinner positions follow UnitOfMeasure.values() order, as executeBindings() builds
                        // them, so the position equals the ordinal.
                        val measure = UnitOfMeasure.values()[dialog.binding.typeSpinner.selectedItemPosition]
                        val repository: StockRepository = dialog.api.restaurant
                        val ownerId = dialog.posId
                        // The insert is handed to AppUtils.runInBackground as a lambda, and
                        // dismiss() follows without waiting on any result from it.
                        AppUtils.runInBackground("createStockType") {
                            repository.insertStockType(title, ownerId, measure)
                        }
                        dialog.dismiss()
                        return
                    }
                    dialog.binding.amountField.error = dialog.context.getString(2132018074)
                }
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copy and clear the flags under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var titleLiveGetD: String? = null
        val dx: UnitOfMeasureDialog? = selectedItemHandler
        var unitLiveGetD: UnitOfMeasure? = null
        if (dirtyFlags and 15L != 0L) {
            if (dirtyFlags and 13L != 0L) {
                val titleLive = dx?.titleLive
                // Re-registering index 0 moves the observer to the current dialog's titleLive, or
                // drops it when dx is null, so later changes reach onFieldChange().
                updateLiveDataRegistration(0, titleLive)
                titleLiveGetD = titleLive?.value as String?
            }
            if (dirtyFlags and 14L != 0L) {
                val unitLive = dx?.unitLive
                updateLiveDataRegistration(1, unitLive)
                unitLiveGetD = unitLive?.value as UnitOfMeasure?
            }
        }
        // Bit 8 only comes from invalidateAll(), so the click and text listeners are attached once per full
        // refresh.
        if (dirtyFlags and 8L != 0L) {
            firstButton.setOnClickListener(cancelListener)
            secondButton.setOnClickListener(confirmListener)
            androidx.databinding.adapters.TextViewBindingAdapter.d(amountField, nameChangeListener)
        }
        if (dirtyFlags and 13L != 0L) {
            // With no dialog the title stays null and the field is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountField, titleLiveGetD)
        }
        if (dirtyFlags and 14L != 0L) {
            val item: AppCompatSpinner = typeSpinner
            // Falls back to PIECE when there is no dialog or no unit value.
            val measure: UnitOfMeasure = unitLiveGetD ?: UnitOfMeasure.PIECE
            // The adapter is rebuilt only when there is none yet or the selection differs. For
            // example, with the unit at ordinal 2 and position 2 already selected, the spinner is
            // left as it is.
            if (item.adapter == null || item.selectedItemPosition != measure.ordinal) {
                val values: Array<UnitOfMeasure> = UnitOfMeasure.values()
                val valueToSet: MutableList<String> = ArrayList(values.size)
                for (value in values) {
                    valueToSet.add(item.context.getString(value.nameResId))
                }
                val context = item.context
                AppUtils.bindSpinner(item, context, valueToSet, measure.ordinal, IgnoringPairHandler())
            }
        }
    }

    /**
     * This inverse binding copies the field's text into the dialog's titleLive. That raises bit 1,
     * so the next pass writes the value back into the field.
     */
    val nameChangeListener: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: String? = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountField)
            val dialog: UnitOfMeasureDialog? = selectedItemHandler
            if (dialog != null) {
                val titleLive = dialog.titleLive
                if (titleLive != null) {
                    titleLive.setValue(callbackArg_0)
                }
            }
        }
    }

    /**
     * True while any bit is set, including the full refresh queued by init.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Maps a LiveData change to its bit: index 1 sets 2 and index 0 sets 1. A non-zero fieldId or
     * any other index returns false and marks nothing.
     */
    public override fun onFieldChange(indexId: Int, s: Any?, fieldId: Int): Boolean {
        when (indexId) {
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
            0 -> return onChangeTitleLive(fieldId)
        }
        return false
    }

    /**
     * Replaces the flags with 8 rather than adding to them. Every mask in executeBindings()
     * includes 8, so the next pass refreshes all views and attaches the listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebindInternal()
    }

    fun onChangeTitleLive(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    /**
     * Accepts only variable id 13 and returns false for any other id, so the caller sees that the
     * variable was not handled.
     */
    public override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var invalidateAll = true
        if (13 == variableId) {
            setSelectedItem(variableValue as UnitOfMeasureDialog?)
        } else {
            invalidateAll = false
        }
        return invalidateAll
    }

    /**
     * Bit 4 is in both the title and unit masks, so the next pass re-reads both LiveData values
     * from the new dialog.
     */
    override fun setSelectedItem(selectedItem: UnitOfMeasureDialog?) {
        selectedItemHandler = selectedItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(13)
        requestRebindInternal()
    }

    /**
     * Clears the tags on the mapped views, sets the root tag, creates both click callbacks, then
     * forces a full first bind through invalidateAll().
     */
    init {
        firstButton.setTag(null)
        secondButton.setTag(null)
        amountField.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        typeSpinner.setTag(null)
        setRootTag(view)
        cancelListener = ClickCallback(this, 1)
        confirmListener = ClickCallback(this, 2)
        invalidateAll()
    }
}
