/*
 * Binds a restaurant billing form to a BillingSettingsViewModel. Two text fields mirror the vat
 * and bankAccount LiveData in both directions, and a save button shows only while either value
 * differs from the model's billing record. Model changes arrive through onFieldChange, which sets
 * 0x1 for vat or 0x2 for bankAccount in mDirtyFlags, and user edits return to the LiveData through
 * the two inverse listeners. executeBindings clears the flags under a lock and updates only the
 * views whose masks match. Tapping save launches UpdateRestaurantBillingLambda with the current
 * values.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.pos.UpdateRestaurantBillingLambda
import app.restaurant.tasks.BillingSettingsViewModel
import app.util2.AppUtils
import app.util2.setVisibleOrGone
import callback.ClickCallback

/**
 * Implementing ClickCallback.Listener routes the save button's callback to
 * _internalCallbackOnClick.
 */
class RestaurantBillingBinding private constructor(
    component: DataBindingComponent?, view: View,
    os: Array<Any?>,
) : DataBindingBase(component, view, 2), ClickCallback.Listener {

    /**
     * mapBindings fills a four-slot array: 0 is the root LinearLayout, 1 the bank account field, 2
     * the VAT field and 3 the save button.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null),
    )

    /**
     * Writes bankAccountInput text to viewModel.bankAccount when both exist. The LiveData change
     * sets 0x2 and reruns the save-button comparison.
     */
    val bankAccountListener = object : InverseBindingListener {
        override fun onChange() {
            val onFlagChange: String? = TextViewBindingAdapter.getTextString(bankAccountInput)

            val viewModelBankAccount = viewModel

            if (viewModelBankAccount != null) {
                val viewModelBankAccountValue =
                    viewModelBankAccount.bankAccount
                if (viewModelBankAccountValue != null) {
                    viewModelBankAccountValue.setValue(onFlagChange)
                }
            }
        }
    }
    /**
     * Same pattern for vatNumberInput into vat, which sets 0x1.
     */
    val vatNumberListener = object : InverseBindingListener {
        override fun onChange() {
            val onFlagChange: String? = TextViewBindingAdapter.getTextString(vatNumberInput)

            val viewModelVat = viewModel

            if (viewModelVat != null) {
                val viewModelVatValue = viewModelVat.vat
                if (viewModelVatValue != null) {
                    viewModelVatValue.setValue(onFlagChange)
                }
            }
        }
    }

    /**
     * Bits: 0x1 vat (slot 0), 0x2 bankAccount (slot 1), 0x4 new view model, 0x8 full rebind. The
     * initial -1 is replaced by 8 in init, and every later access is synchronized.
     */
    var mDirtyFlags: Long = -1

    val bankAccountInput: EditText
    val vatNumberInput: EditText
    val saveButton: Button
    val saveClickListener: ClickCallback

    /**
     * Clears tags on the four mapped views, records the binding on the root, creates the callback
     * with id 1 and queues the first full rebind.
     */
    init {
        (os[0] as LinearLayout).setTag(null)
        bankAccountInput = os[1] as EditText
        bankAccountInput.setTag(null)
        vatNumberInput = os[2] as EditText
        vatNumberInput.setTag(null)
        saveButton = os[3] as Button
        saveButton.setTag(null)
        setRootTag(view)
        saveClickListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Snapshots and clears the flags inside the lock, so a change during the pass sets a new bit
     * for another pass.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = this.viewModel
        // 15 covers all four bits. Any change recomputes both values and the button state
        // together, because the button depends on both.
        val dirtyAll = dirtyFlags and 15L

        var bankAccountValue: String? = null
        var vatValue: String? = null
        var saveButtonVisibility = false

        if (dirtyAll != 0L) {
            val vat = viewModel?.vat
            val bankAccount = viewModel?.bankAccount
            // Re-registers both slots on every pass, vat as slot 0 and bankAccount as slot 1,
            // matching the cases in onFieldChange.
            updateLiveDataRegistration(0, vat)
            updateLiveDataRegistration(1, bankAccount)
            if (vat != null) {
                vatValue = vat.getValue()
            }
            if (bankAccount != null) {
                bankAccountValue = bankAccount.getValue()
            }

            // Example: stored vat "123" and field "1234" show the button; typing "123" back with
            // an unchanged bank account hides it. With no view model or a null billing it stays
            // hidden.
            if (viewModel != null) {
                val viewModelBilling = viewModel.billing
                if (viewModelBilling != null && (viewModelBilling.bankAccount != bankAccountValue
                            || viewModelBilling.vat != vatValue)
                ) {
                    saveButtonVisibility = true
                }
            }
        }

        // 14 is 8 + 4 + 2, so the bank account text is rewritten on a full rebind, a new model or
        // a bankAccount change, but not when only vat changed.
        if ((dirtyFlags and 14L) != 0L) {
            TextViewBindingAdapter.setText(bankAccountInput, bankAccountValue)
        }
        // Bit 8 comes only from invalidateAll, so the watchers and the click listener are attached
        // on a full rebind.
        if ((dirtyFlags and 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                bankAccountInput,
                null /* before */,
                null /* on */,
                null /* after */,
                bankAccountListener
            )

            TextViewBindingAdapter.setTextWatcher(
                vatNumberInput,
                null /* before */,
                null /* on */,
                null /* after */,
                vatNumberListener
            )

            saveButton.setOnClickListener(saveClickListener)
        }
        // 13 is 8 + 4 + 1, the vat counterpart of the bank account mask.
        if ((dirtyFlags and 13L) != 0L) {
            TextViewBindingAdapter.setText(vatNumberInput, vatValue)
        }
        if (dirtyAll != 0L) {
            saveButton.setVisibleOrGone(saveButtonVisibility)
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

    /**
     * Sets only bit 8, which falls inside every mask, so all views refresh and the listeners are
     * reattached.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }

        requestRebind()
    }

    /**
     * Slot 0 goes through onVatChanged and slot 1 is handled inline. In both, fieldId 0 means the
     * value changed and a true result marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onVatChanged(fieldId)
            }

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }

                    return true
                }
            }

        }
        return false
    }

    /**
     * Sets 0x1, which masks 15 and 13 pick up to refresh the VAT field and the save button.
     */
    fun onVatChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }

                return true
            }
        }
        return false
    }

    /**
     * Accepts only variable id 7. It sets 0x4 so the next pass re-registers both LiveData slots
     * against the new model and recomputes everything.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            this.viewModel = variable as BillingSettingsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(7)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Ignores sourceId because only one callback exists. It launches the update only when the view
     * model and both LiveData objects exist; the values themselves may be null and are passed as
     * they are. Whether they differ from billing is not checked here.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        viewModel?.let {
            val bankAccountData = it.bankAccount
            if (bankAccountData != null) {
                val bankAccount = bankAccountData.getValue() as String?
                val vatData = it.vat
                if (vatData != null) {
                    val vat = vatData.getValue() as String?

                    AppUtils.launchOnIoNamed(
                        "updateRestaurantBilling",
                        UpdateRestaurantBillingLambda(
                            it.repository,
                            it.restaurantId,
                            bankAccount,
                            vat,
                            null,
                        )
                    )
                }
            }
        }
    }
}
