/*
 * Binds the settlement screen's views to a SettlementFragment (the view state) and a
 * SettlementViewModel (the settle status). Setting either variable, or a change in one of three
 * observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings()
 * then takes and clears those bits and refreshes only the views whose masks match. The fragment
 * supplies the list adapter, a boolean resource and the selected employee's profile. The view
 * model supplies the selected date and the settlement items, whose totals fill the amount texts,
 * and clicks from the two ClickCallback fields come back through _internalCallbackOnClick() by
 * source id.
 */
package app.ui.binding

import android.content.Context
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.orders.PriceTextFormatter
import app.ui.RecyclerViewBinder
import app.ui.dialog.SettlementDialog
import app.util2.AppUtils
import app.util2.setDateTimeText
import app.util2.setVisibleOrGone
import callback.ClickCallback
import settlement.AddSettlementAction
import settlement.SettlementFragment
import settlement.SettlementListAdapter
import settlement.SettlementViewModel

import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.EmployeeSettlementItem
import mk.ebar.management.data.model.SettlementType
import mk.ebar.management.ui.views.CenterIconTextView

/**
 * Data binding for the employee settlement layout.
 */
class EmployeeSettlementBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BindingBase(
    bindingComponent,
    root,
    bindings[4] as ImageButton,
    bindings[5] as RecyclerView,
    bindings[3] as CenterIconTextView,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[7] as TextView,
    bindings[8] as TextView,
    bindings[10] as TextView,
    bindings[9] as TextView
), ClickCallback.Listener {

    /**
     * Maps the root's view tree into 19 slots. Indices 0 to 11 are the views this binding uses,
     * and sViewsWithIds places seven id-only views at 12 to 18.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds))

    companion object {

        // Pairs layout ids of views found by id rather than by binding tag with their slot index
        // in the mapped array; this class never reads slots 12 to 18.
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.money_results, 12)
            sViewsWithIds.put(R.id.payout_categories_heading, 13)
            sViewsWithIds.put(R.id.payout_categories_hide_show_button, 14)
            sViewsWithIds.put(R.id.payout_categories_list_container, 15)
            sViewsWithIds.put(R.id.payout_results_section, 16)
            sViewsWithIds.put(R.id.payout_action_section_heading, 17)
            sViewsWithIds.put(R.id.settlement_root_card, 18)
        }
    }

    /**
     * Bits: 0x1 settlement time, 0x2 selected employee, 0x4 settlement items, 0x8 view state, 0x10
     * settle status, 0x20 full rebind. Starting at -1 marks everything pending until invalidateAll() narrows
     * it to 0x20.
     */
    var mDirtyFlags: Long = -1
    val payoutButton: Button
    val emptyText: TextView
    val _payoutListener: ClickCallback
    val _closeListener: ClickCallback

    /**
     * Clears the tag on each bound view so the markers used during mapping don't remain, then
     * registers the root and creates both click callbacks. It ends with invalidateAll() so the
     * first pass binds everything.
     */
    init {
        optionsButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        payoutButton = bindings[11] as Button
        payoutButton.setTag(null)
        emptyText = bindings[6] as TextView
        emptyText.setTag(null)
        settlementList.setTag(null)
        (dateText as CenterIconTextView).setTag(null)
        employeeNameText.setTag(null)
        optionalText.setTag(null)
        totalAmountText.setTag(null)
        cashAmountText.setTag(null)
        invoiceAmountText.setTag(null)
        posAmountText.setTag(null)
        setRootTag(root)
        // Source ids 2 and 1 are how _internalCallbackOnClick() tells the payout and close buttons
        // apart.
        _payoutListener = ClickCallback(this, 2)
        _closeListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Source id 1 dismisses the fragment and source id 2 opens the settlement dialog; any other id
     * does nothing. On the payout path each lookup (fragment, current employee profile, employee,
     * parsed id) ends the click silently when it yields null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Opens the settlement dialog for the currently selected employee
                val fragment = mViewState as SettlementFragment?
                if (fragment != null) {
                    val profile = fragment.currentEmployee.value as EmployeeProfile?
                    if (profile != null) {
                        val employee = profile.employee
                        if (employee != null) {
                            val employeeId = AppUtils.parseId(employee.employeeId)
                            if (employeeId != null) {
                                val longValue: Long = employeeId
                                val context: Context = view.context
                                val action = AddSettlementAction(fragment, longValue)
                                SettlementDialog(context, action)
                                return
                            }
                        }
                    }
                }
            }
        } else {
            val fragment = mViewState as SettlementFragment?
            if (fragment != null) {
                fragment.dismiss()
            }
        }
    }

    override fun invalidateAll() {
        synchronized<Unit>(this) {
            // This replaces the pending bits rather than adding to them. 0x20 is part of every
            // mask in executeBindings(), so it alone makes the next pass rebind every view.
            mDirtyFlags = 0x20L
        }
        requestRebindInternal()
    }

    /**
     * Any nonzero bit, whether from a variable, a LiveData change or invalidateAll(), counts as
     * pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized<Boolean>(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Handles variable id 14 (the fragment, bit 0x8) and id 16 (the view model, through
     * setSettleStatus() with bit 0x10). Any other id returns false so the caller can tell the
     * variable was not taken.
     */
    override fun setVariable(type: Int, value: Any?): Boolean {
        var markRequired = true
        if (14 == type) {
            mViewState = value as SettlementFragment?
            synchronized<Unit>(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            notifyPropertyChanged(14)
            requestRebindInternal()
        } else if (16 == type) {
            setSettleStatus(value as SettlementViewModel?)
        } else {
            markRequired = false
        }

        return markRequired
    }

    /**
     * Stores the view model, marks bit 0x10 and requests a rebind. Because 0x10 is in the date,
     * items and empty-text masks, all of those are re-read on the next pass.
     */
    internal fun setSettleStatus(settleStatus: SettlementViewModel?) {
        mSettleStatus = settleStatus
        synchronized<Unit>(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    /**
     * localFieldId matches the index given to t(...) in executeBindings(): 0 settlement time, 1 selected
     * employee, 2 settlement items. Only fieldId 0 marks a bit; other field ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeSettlementTime(fieldId)
            1 -> onChangeSelectedEmployee(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized<Boolean>(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                        return true
                    }
                }
                false
            }
            else -> false
        }
    }

    /**
     * Bit 0x2 feeds only masks 0x3e and 0x2a, so a profile change refreshes just the employee name
     * text.
     */
    fun onChangeSelectedEmployee(fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized<Boolean>(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
            return true
        }
    }

    /**
     * Bit 0x1 reaches only masks 0x3d and 0x31, so a new selected date rebinds just the date text.
     */
    fun onChangeSettlementTime(fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized<Boolean>(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            return true
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass instead of being lost. For example, a date change alone gives 0x1:
     * the first block is skipped (0x3e), the date LiveData is re-read (0x31) and only
     * setDateTimeText() runs.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized<Unit>(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewState as SettlementFragment?
        val mSettleStatus1 = mSettleStatus as SettlementViewModel?
        var adapter: SettlementListAdapter? = null
        var showOptionalText = false
        var amountFlag = false
        var profileName: String? = null
        // The 0x3c and 0x2a groups take their values from the fragment. If it is null, the adapter
        // and name stay null and showOptionalText stays false, which makes amountFlag true.
        if (dirtyFlags and 0x3eL != 0L) {
            if (dirtyFlags and 0x3cL != 0L) {
                if (viewModel != null) {
                    adapter = viewModel.adapter
                    val context: Context? = viewModel.context
                    if (context != null) {
                        val resources: Resources? = context.resources
                        if (resources != null) {
                            // This one boolean resource both decides whether optionalText is shown
                            // and, negated, becomes amountFlag for all four amount texts.
                            showOptionalText = resources.getBoolean(2131034117)
                        }
                    }
                }
                amountFlag = !showOptionalText
            }
            if (dirtyFlags and 0x2aL != 0L) {
                val employeeLiveData = if (viewModel != null) viewModel.viewModel.employeeProfile else null
                // Ties local id 1 to the fragment's employee LiveData so its later changes arrive
                // as onFieldChange(1, ...).
                updateLiveDataRegistration(1, employeeLiveData)
                val profile = employeeLiveData?.value as EmployeeProfile?
                profileName = profile?.profile?.name
            }
        }

        var settlementTime: Long? = null
        var items: List<EmployeeSettlementItem>? = null
        var cashTotal: Double? = null
        var total: Double? = null
        var invoiceTotal: Double? = null
        var posTotal: Double? = null
        var empty = false
        if (dirtyFlags and 0x3dL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val timeLiveData = if (mSettleStatus1 != null) mSettleStatus1.selectedDate else null
                // Ties local id 0 to the selected-date LiveData, which is how
                // onChangeSettlementTime() gets called.
                updateLiveDataRegistration(0, timeLiveData)
                settlementTime = timeLiveData?.value as Long?
            }
            if (dirtyFlags and 0x3cL != 0L) {
                val itemsLiveData = if (mSettleStatus1 != null) mSettleStatus1.settlements else null
                updateLiveDataRegistration(2, itemsLiveData)
                @Suppress("UNCHECKED_CAST")
                items = itemsLiveData?.value as List<EmployeeSettlementItem>?
                if (mSettleStatus1 != null) {
                    // Each total sums item amounts, either over all items or for one
                    // SettlementType. A type with no items sums to 0.0, while null items leave
                    // every total null. For example, CASH 10.0 and POS 5.0 give total 15.0, cash
                    // 10.0, invoice 0.0 and POS 5.0.
                    cashTotal = items
                        ?.filter { it.ups.type == SettlementType.CASH_REVENUE }
                        ?.sumOf { it.ups.amount }
                    total = items?.sumOf { it.ups.amount }
                    invoiceTotal = items
                        ?.filter { it.ups.type == SettlementType.INVOICE_REVENUE }
                        ?.sumOf { it.ups.amount }
                    posTotal = items
                        ?.filter { it.ups.type == SettlementType.POS_REVENUE }
                        ?.sumOf { it.ups.amount }
                }
                // Only a non-null empty list sets empty to true. Null items leave it false, so
                // setVisibleOrGone receives false for emptyText.
                if (dirtyFlags and 0x34L != 0L && items != null) {
                    empty = items.isEmpty()
                }
            }
        }
        // The click listeners never change, so they are attached only on a full rebind.
        if (dirtyFlags and 0x20L != 0L) {
            optionsButton.setOnClickListener(_closeListener)
            payoutButton.setOnClickListener(_payoutListener)
        }

        if (dirtyFlags and 0x34L != 0L) {
            setVisibleOrGone(emptyText, empty)
        }
        if (dirtyFlags and 0x3cL != 0L) {
            // The list and all four amounts share the 0x3c group, so they are always drawn from
            // the same items snapshot.
            RecyclerViewBinder.setupRecyclerView(settlementList, items, adapter, null, null)
            PriceTextFormatter.setAmountByFlag(totalAmountText, total, amountFlag)
            PriceTextFormatter.setAmountByFlag(cashAmountText, cashTotal, amountFlag)
            PriceTextFormatter.setAmountByFlag(invoiceAmountText, invoiceTotal, amountFlag)
            PriceTextFormatter.setAmountByFlag(posAmountText, posTotal, amountFlag)
        }
        if (dirtyFlags and 0x31L != 0L) {
            setDateTimeText(dateText as CenterIconTextView, settlementTime)
        }
        if (dirtyFlags and 0x2aL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(employeeNameText, profileName)
        }
        // optionalText depends only on the fragment's resources, so only bit 0x8 or a full rebind
        // updates it.
        if (dirtyFlags and 0x28L != 0L) {
            setVisibleOrGone(optionalText, showOptionalText)
        }
    }
}
