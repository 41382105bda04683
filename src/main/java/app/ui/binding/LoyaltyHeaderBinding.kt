/*
 * Binds a header layout (a centered icon text, left and right image buttons, a title and a list)
 * to a PosFragment listener and a PosViewModel. Setting a variable, or a change in one of three
 * observed LiveData values (selected date, loading, items), ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the views those bits affect. The bits are 0x1 selected date, 0x2 loading, 0x4 items, 0x8
 * listener, 0x10 view model and 0x20 full rebind, and clicks are routed through
 * _internalCallbackOnClick by source id.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import app.database.SwitchableLiveData
import mk.ebar.management.ui.views.CenterIconTextView
import app.inventory.ui.PosFragment
import app.inventory.ui.PosViewModel
import app.ui.RecyclerViewBinder
import app.util2.BindingAdapters

class LoyaltyHeaderBinding : CenterIconBaseBinding, ClickCallback.Listener {
    // The base binding holds these views under other names.
    private val mycenterIconText get() = centerIconText
    private val myleftButton get() = leftButton
    private val title get() = titleText

    /**
     * Pending-change bits, read and written only under synchronized(this). The start value -1 has
     * every bit set, and the constructor's invalidateAll replaces it with 0x20.
     */
    var mDirtyFlags: Long = -1

    val recyclerView: RecyclerView

    val mCallback1: ClickCallback
    val mCallback2: ClickCallback
    val mCallback0: ClickCallback

    /**
     * mapBindings collects the 6 views of the layout into an array indexed by binding slot, and
     * the private constructor casts each slot to its view type.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null))

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
        super(
            bindingComponent, view, bindings[4] as CenterIconTextView, bindings[2] as ImageButton, bindings[3] as ImageButton,
            bindings[1] as TextView
        ) {
        // Each mapped view's tag is reset to null once the view has been found.
        mycenterIconText.tag = null
        myleftButton.tag = null
        rightButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.recyclerView = bindings[5] as RecyclerView
        recyclerView.tag = null
        this.title.tag = null
        setRootTag(view)

        // _internalCallbackOnClick matches the source ids, not the field suffixes: id 1 is
        // attached to the left button, 2 to the right button and 3 to the centered icon text.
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
            // This assigns rather than ORs, so earlier pending bits are dropped. Nothing is lost,
            // because 0x20 is inside every mask executeBindings tests (0x31, 0x32, 0x3c), so the
            // next pass refreshes every view.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // selected date, 1 loading, 2 items. Returning true tells the base binding a rebind is
        // needed; an unknown slot or a nonzero fieldId returns false.
        when (localFieldId) {
            0 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                return onChangeViewModelSelectedDate(fieldId)
            }
            1 -> {
                `object` as SwitchableLiveData<*>?
                return onChangeViewModelLoading(fieldId)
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

    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelSelectedDate(fieldId: Int): Boolean {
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
                this.listener = variable as PosFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                notifyPropertyChanged(14)
                requestRebind()
                return true
            }
            16 -> {
                setViewModel(variable as PosViewModel?)
                return true
            }
        }
        return false
    }

    fun setViewModel(viewModel: PosViewModel?) {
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
        // 0x3c = items 0x4 | listener 0x8 | view model 0x10 | full 0x20; the listener counts
        // because the list adapter comes from it. For example, setting only the listener gives
        // 0x8, which rebinds the list but leaves the date text and the left button alone.
        val itemsDirtyFlags = 0x3cL and dirtyFlags
        val listenerAdapter = if (itemsDirtyFlags != 0L && listener != null) listener.adapter else null
        var selectedDateValue: Long? = null
        var loadingValue: Boolean? = null
        var itemsValue: List<*>? = null
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val selectedDate = if (viewModel != null) viewModel.selectedDate else null
                // Moves observation in slot 0 to the current view model's LiveData, or drops it
                // when there is no view model, so later changes arrive through onFieldChange.
                updateLiveDataRegistration(0, selectedDate)
                if (selectedDate != null) {
                    selectedDateValue = selectedDate.value as Long?
                }
            }
            if (dirtyFlags and 0x32L != 0L) {
                val loading = if (viewModel != null) viewModel.loading else null
                updateLiveDataRegistration(1, loading)
                if (loading != null) {
                    loadingValue = loading.value as Boolean?
                }
            }
            if (itemsDirtyFlags != 0L) {
                val items = if (viewModel != null) viewModel.items else null
                updateLiveDataRegistration(2, items)
                if (items != null) {
                    itemsValue = items.value as List<*>?
                }
            }
        }
        if (dirtyFlags and 0x20L != 0L) {
            mycenterIconText.setOnClickListener(mCallback2)
            myleftButton.setOnClickListener(mCallback0)
            rightButton.setOnClickListener(mCallback1)
            BindingAdapters.setTitleText(title, title.resources.getString(2132017475))
        }
        if (dirtyFlags and 0x31L != 0L) {
            BindingAdapters.setDateTimeText(mycenterIconText, selectedDateValue)
        }
        if (dirtyFlags and 0x32L != 0L) {
            // The left button's visibility follows the loading value, which is null when there is
            // no view model.
            BindingAdapters.setVisibleOrGone(myleftButton, loadingValue)
        }
        if (itemsDirtyFlags != 0L) {
            RecyclerViewBinder.setItems(recyclerView, itemsValue, listenerAdapter, null, null)
        }
    }

    /**
     * Source id 1 (left button) does nothing. Id 2 (right button) dismisses the listener. Id 3
     * (centered text) opens the view model's date picker, anchored on the tapped view, with the
     * current date value. Each case skips silently when the listener or view model is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                // Callback 1 has no action.
            }
            2 -> {
                val listener = this.listener
                listener?.dismiss()
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val selectedDate = viewModel.selectedDate
                    if (selectedDate != null) {
                        viewModel.showDatePicker(callbackArg_0, selectedDate.value as Long?)
                    }
                }
            }
        }
    }
}
