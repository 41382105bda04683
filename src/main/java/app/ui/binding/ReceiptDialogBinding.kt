/*
 * Binds a payment dialog for a receipt: the title shows the receipt total, one text field mirrors
 * the typed amount, and another shows a change amount or is hidden. A QuickAmountDialogFragment
 * set as viewModel supplies three LiveData values observed in slots 0 to 2. Their changes and
 * setVariable set bits in mDirtyFlags, and executeBindings() clears them under lock and updates
 * the matching views. Typed text flows back into the view model's amountInput through
 * amountCallback. The first button dismisses the dialog; the second starts an IO task that records
 * the payment when a receipt, payment amount and employee are all present.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.orders.PriceTextFormatter
import app.pos.MixedActionFunction
import app.util2.AppUtils
import app.util2.setTextStyle
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import com.google.android.material.textfield.TextInputEditText
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import pos.ui.CloseErrorToast
import pos.ui.QuickAmountDialogFragment
import pos.ui.ReceiptPaymentInserter

/**
 * Passes the buttons at indexes 4 and 5, the done layout at 10 and the title text at 1 to the base
 * class. Index 0 is the root layout.
 */
class ReceiptDialogBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : DualButtonBinding(
    bindingComponent,
    view,
    views[4] as Button,
    views[5] as Button,
    views[10] as LinearLayout,
    views[1] as TextView
), ClickCallback.Listener {
    // Dirty bits: 0x1 amount input, 0x2 receipt, 0x4 change amount, 0x8 view model, 0x10 initial bind
    var mDirtyFlags = -1L
    val amountCallback = AmountChangeCallback()
    val nameInput: TextInputEditText
    val amountInput: TextInputEditText
    val confirmListener: ClickCallback
    val cancelListener: ClickCallback

    /**
     * sViewsWithIds is filled in the companion object's init, which runs when the class loads, so
     * the table is complete before this call reads it.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds)
    )

    init {
        firstButton.tag = null
        secondButton.tag = null
        (views[0] as ConstraintLayout).tag = null
        nameInput = views[2] as TextInputEditText
        nameInput.tag = null
        amountInput = views[3] as TextInputEditText
        amountInput.tag = null
        titleText.tag = null
        setRootTag(view)
        // Source ids for _internalCallbackOnClick: 1 is cancel, 2 confirms the payment.
        confirmListener = ClickCallback(this, 2)
        cancelListener = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Leaves only 0x10 pending. Every mask executeBindings() tests contains 0x10, so the next pass rebinds all
     * views and attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebindInternal()
    }

    /**
     * Slots follow the updateLiveDataRegistration() calls in executeBindings(): 0 amount input, 1 receipt, 2 change amount. Only fieldId
     * 0 marks a bit; anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeAmountInput(fieldId)
            1 ->
                return onChangeReceiptSource(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Marks 0x1 so only the typed-amount field is rewritten. This is the bit that each edit sets
     * through amountCallback.
     */
    fun onChangeAmountInput(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x2 so the title is refreshed with the new receipt's total.
     */
    fun onChangeReceiptSource(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        // 14 is the view model's id. Setting it marks 0x8, which every data mask contains, so all
        // three LiveData slots are registered again against the new view model.
        if (14 == variableId) {
            viewModel = `object` as QuickAmountDialogFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(14)
            requestRebindInternal()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var amountText: String? = null
        var changePositive = false
        var totalPrice = 0.0
        var changeAmount: Double? = null
        // Masks: 0x19 covers the typed amount, 0x1a the receipt total, 0x1c the change amount, and
        // 0x10 the listeners. Each data mask also holds 0x8 and 0x10, so a new view model or the
        // initial pass refreshes everything.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val liveData = viewModel?.amountInput
                updateLiveDataRegistration(0, liveData)
                amountText = liveData?.value as String?
            }

            if (dirtyFlags and 0x1aL != 0L) {
                val liveData = viewModel?.receiptSource
                updateLiveDataRegistration(1, liveData)
                // Example: a receipt with a totalPrice of 350.0 shows 350.0 in the title. A null
                // receipt or a null view model shows 0.0.
                val receipt = liveData?.value as Receipt?
                totalPrice = receipt?.totalPrice ?: 0.0
            }

            if (dirtyFlags and 0x1cL != 0L) {
                val liveData = viewModel?.combinedState
                updateLiveDataRegistration(2, liveData)
                // Example: 20.0 makes changePositive true, while -5.0 and 0.0 do not. A null value
                // leaves it false.
                changeAmount = liveData?.value as Double?
                changePositive = (changeAmount ?: 0.0) > 0.0
            }
        }
        // The button listeners and the text callback are attached once, on the initial pass.
        if (dirtyFlags and 0x10L != 0L) {
            this.firstButton.setOnClickListener(this.cancelListener)
            this.secondButton.setOnClickListener(this.confirmListener)
            androidx.databinding.adapters.TextViewBindingAdapter.d(this.nameInput, this.amountCallback)
        }
        if (dirtyFlags and 0x19L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, amountText)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            // Hidden while there is no amount, otherwise shows the formatted value
            if (changeAmount == null) {
                this.amountInput.visibility = View.GONE
            } else {
                val number = AppUtils.toDisplayNumber(changeAmount)
                this.amountInput.setText(PriceTextFormatter.numberFormatter.format(number))
                this.amountInput.visibility = View.VISIBLE
            }
            // The style is applied even when the field is hidden, so it always follows the sign of
            // the latest change amount.
            setTextStyle(this.amountInput, changePositive, null)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            PriceTextFormatter.setAmountText(this.titleText, totalPrice)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                viewModel?.dismiss()
            }
            2 -> {
                // Every link in this chain returns silently when null, so a missing view model,
                // LiveData, API, order view model or profile makes the tap do nothing.
                val localViewModel = viewModel ?: return

                val receiptSource = localViewModel.receiptSource ?: return
                val source = receiptSource.value as Receipt?

                val paymentAmount = localViewModel.paymentAmount ?: return
                val localAmount = paymentAmount.value as Double?

                val api = localViewModel.api ?: return
                val orderViewModel = api.viewModel ?: return
                val profileData = orderViewModel.profile ?: return
                val profile = profileData.value as EmployeeProfile? ?: return

                val employee = profile.employee
                // Without both a receipt and a payment amount the tap does nothing.
                val doubleValue: Double = localAmount ?: return
                val receipt: Receipt = source ?: return
                // A profile without an employee also leaves the tap without effect.
                if (employee != null) {
                    AppUtils.launchIO(
                        localViewModel,
                        ReceiptPaymentInserter(localViewModel, receipt, employee, doubleValue, null)
                    ).run {
                        // Both handlers are assigned before start(), so they are in place when the
                        // task finishes. On success MixedActionFunction runs with the view model,
                        // and errors go to CloseErrorToast.
                        onSuccess = { MixedActionFunction(localViewModel, 3).invoke(it) }
                        onError = CloseErrorToast(localViewModel)
                        start()
                    }
                }
            }
        }
    }

    /**
     * Copies nameInput's text into the view model's amountInput. The slot 0 observation then marks
     * 0x1, and the next pass writes the same text back into nameInput. Nothing is stored while no
     * view model is set.
     */
    inner class AmountChangeCallback : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this@ReceiptDialogBinding.nameInput)
            viewModel?.amountInput?.setValue(textString)
        }
    }

    companion object {

        /**
         * Maps layout ids to view indexes 6 to 10 for views that executeBindings() never updates. Index 10 is
         * the done layout passed to the base class.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.linearLayout, 6)
            sViewsWithIds.put(R.id.through, 7)
            sViewsWithIds.put(R.id.nInputLayout, 8)
            sViewsWithIds.put(R.id.nameInputLayout, 9)
            sViewsWithIds.put(R.id.doneLayout, 10)
        }
    }
}
