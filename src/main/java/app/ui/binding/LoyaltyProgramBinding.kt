/*
 * Binds a loyalty-program picker layout to an IdentificationDialogFragment listener and an
 * IdentificationViewModel. It observes three LiveData values: selectedId (slot 0, bit 0x1),
 * selectedIdText (slot 1, bit 0x2) and the program list in state (slot 2, bit 0x4). Setting the
 * listener adds 0x8, setting the view model adds 0x10, and invalidateAll sets 0x20.
 * executeBindings drains the bits under the lock, enables the action button only for a nonzero
 * selection, shows the selected name, toggles the empty view and fills the list. Four click
 * callbacks clear the selection, dismiss, bind an employee under CREATE access, or open a program
 * dialog.
 */
package app.ui.binding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import app.employees.ui.EmployeeSyncLambda
import app.employees.ui.IdentificationViewModel
import app.employees.ui.LoyaltyProgramFragment as LoyaltyProgramDialogFragment
import app.employees.ui.IdentificationDialogFragment
import mk.ebar.management.data.model.identification.UserIdProgramAccessType
import app.ui.RecyclerViewBinder
import app.util2.BindingAdapters

class LoyaltyProgramBinding : DataItemBinding, ClickCallback.Listener {
    var mDirtyFlags: Long = -1

    val itemView: TextView
    val emptyView: TextView

    val mCallback3: ClickCallback
    val mCallback1: ClickCallback
    val mCallback2: ClickCallback
    val mCallback0: ClickCallback

    /**
     * mapBindings collects 8 slots; sViewsWithIds adds the one view found by its view id, placed
     * in slot 7.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
            super(
                    bindingComponent, view, bindings[6] as TextView, bindings[5] as TextView,
                    bindings[2] as ImageButton, bindings[3] as RecyclerView) {
        bindings[7] as LinearLayout
        this.info.tag = null
        this.actionButton.tag = null
        this.closeButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.itemView = bindings[1] as TextView
        this.itemView.tag = null
        this.emptyView = bindings[4] as TextView
        this.emptyView.tag = null
        // itemView1 is the list that executeBindings fills with the programs.
        this.itemView1.tag = null

        setRootTag(view)
        // _internalCallbackOnClick matches these source ids: 4 is attached to info, 3 to the
        // action button, 2 to the close button and 1 to itemView.
        this.mCallback3 = ClickCallback(this, 4)
        this.mCallback1 = ClickCallback(this, 2)
        this.mCallback2 = ClickCallback(this, 3)
        this.mCallback0 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x20, which every mask in executeBindings includes,
            // so the next pass rebinds all views.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(
            localFieldId: Int,
            `object`: Any?,
            fieldId: Int
    ): Boolean {
        // Slots match the updateLiveDataRegistration calls in executeBindings: 0 selectedId, 1
        // selectedIdText, 2 state. Only fieldId 0 marks the binding dirty.
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                return onChangeViewModelSelectedProgramId(fieldId)
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeViewModelSelectedProgramName(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                // Field id 0 stands for a change of the whole observable.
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

    fun onChangeViewModelSelectedProgramName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelSelectedProgramId(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> {
                this.listener = variable as IdentificationDialogFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                notifyPropertyChanged(14)
                requestRebind()
                return true
            }
            16 -> {
                setViewModel(variable as IdentificationViewModel?)
                return true
            }
        }
        return false
    }

    fun setViewModel(viewModel: IdentificationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listener = this.listener
        val viewModel = this.viewModel
        // 0x3c = list 0x4 | listener 0x8 | view model 0x10 | full 0x20; the listener is included
        // because the adapter comes from it.
        val programsDirtyFlags = 0x3cL and dirtyFlags
        val listenerAdapter = if (programsDirtyFlags != 0L && listener != null) listener.adapter else null
        var programsValue: List<*>? = null
        var selectedProgramNameValue: String? = null
        var hasSelectedProgram = false
        var programsEmpty = false
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val selectedProgramId = if (viewModel != null) viewModel.selectedId else null
                updateLiveDataRegistration(0, selectedProgramId)
                val selectedProgramIdValue = if (selectedProgramId != null) selectedProgramId.value as Long? else null
                // A missing value and 0 both mean no selection: a selected id of 42 enables the
                // action button, while null or 0 disables it.
                hasSelectedProgram = (selectedProgramIdValue ?: 0L) != 0L
            }
            if (dirtyFlags and 0x32L != 0L) {
                val selectedProgramName = if (viewModel != null) viewModel.selectedIdText else null
                updateLiveDataRegistration(1, selectedProgramName)
                if (selectedProgramName != null) {
                    selectedProgramNameValue = selectedProgramName.value as String?
                }
            }
            if (programsDirtyFlags != 0L) {
                val programs = if (viewModel != null) viewModel.state else null
                updateLiveDataRegistration(2, programs)
                if (programs != null) {
                    programsValue = programs.value as List<*>?
                }
                // A null list gives false, the same as a non-empty one. When only the listener
                // changed (0x8), 0x34 is clear, so this stays false and the empty view below is
                // not touched.
                programsEmpty = if (dirtyFlags and 0x34L != 0L && programsValue != null) programsValue.isEmpty() else false
            }
        }

        if (dirtyFlags and 0x20L != 0L) {
            this.info.setOnClickListener(mCallback3)
            this.actionButton.setOnClickListener(mCallback2)
            this.closeButton.setOnClickListener(mCallback1)
            this.itemView.setOnClickListener(mCallback0)
        }
        if (dirtyFlags and 0x31L != 0L) {
            this.actionButton.setEnabled(hasSelectedProgram)
        }
        if (dirtyFlags and 0x32L != 0L) {
            // The selected name comes from selectedIdText and is null when there is no view model.
            TextViewBindingAdapter.setText(this.itemView, selectedProgramNameValue)
        }
        if (dirtyFlags and 0x34L != 0L) {
            // The empty view changes only on list, view model or full-rebind bits, taking
            // programsEmpty as computed above.
            BindingAdapters.setVisibleOrInvisible(this.emptyView, programsEmpty)
        }
        if (programsDirtyFlags != 0L) {
            RecyclerViewBinder.setItems(this.itemView1, programsValue, listenerAdapter, null, null)
        }
    }

    /**
     * Source id 1 (itemView) clears the selection, 2 (close button) dismisses the listener, 3
     * (action button) starts the employee binding, and 4 (info) opens a program dialog.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Writing 0 clears the selection. Since selectedId is observed in slot 0, this
                    // sets bit 0x1, and the next pass disables the action button.
                    viewModel.selectedId.value = 0L
                }
            }
            2 -> {
                val listener = this.listener
                listener?.dismiss()
            }
            3 -> {
                val listener = this.listener
                val viewModel = this.viewModel
                if (listener != null && viewModel != null) {
                    val selectedProgramId = viewModel.selectedId
                    if (selectedProgramId != null) {
                        val loyaltyProgramId = selectedProgramId.value as Long
                        // The current pos from the session manager supplies the restaurant id.
                        // Nothing happens when there is no pos, no listener context, or no
                        // listener or view model.
                        val pos = listener.sessionViewModel.manager.pos.value
                        if (pos != null) {
                            val restaurantId = pos.restaurantId
                            val context = listener.context
                            if (context != null) {
                                val sessionViewModel = listener.sessionViewModel
                                val activity = listener.requireActivity()
                                // Access of type CREATE is requested; the employee who passes
                                // it picks the employee the scanned card (the selected id) is bound to.
                                sessionViewModel.runWithAccess(
                                        activity,
                                        EmployeeSyncLambda(listener, context, restaurantId, loyaltyProgramId),
                                        UserIdProgramAccessType.CREATE
                                )
                            }
                        }
                    }
                }
            }
            4 -> {
                val listener = this.listener
                if (listener != null) {
                    // Opens LoyaltyProgramDialogFragment as a child of the listener fragment,
                    // passing 0 under loyalty_program_id and showing it under the
                    // loyalty-program-dialog tag.
                    val dialog = LoyaltyProgramDialogFragment()
                    val bundle = Bundle()
                    bundle.putLong("loyalty_program_id", 0L)
                    dialog.arguments = bundle
                    dialog.show(listener.childFragmentManager, "loyalty-program-dialog")
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Registers one layout view id for slot 7 of mapBindings.
            sViewsWithIds.put(2131428336, 7)
        }
    }
}
