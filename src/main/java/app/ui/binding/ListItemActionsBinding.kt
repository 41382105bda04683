/*
 * Binds a settlement layout rooted in a ConstraintLayout to a SettlementViewModel and an
 * EmployeeSettlementFragment presenter with data binding dirty flags. Setters and live data
 * callbacks OR bits into dirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears them, re-registers the changed live data in six slots, and updates only the
 * views tied to those bits. Five ClickCallback ids route clicks to _internalCallbackOnClick, which
 * reads presenter and view model at click time. No POS list is observed here, so the action
 * button's visibility is not bound.
 */
package app.ui.binding

import mk.ebar.management.data.model.Pos
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.database.SwitchableLiveData
import app.settlement.ReceiptStatisticsAdapter
import app.settlement.EmployeeSettlementFragment
import app.settlement.printReceipts
import app.settlement.SettlementViewModel
import app.ui.setupRecyclerView
import app.util2.AppUtils
import app.util2.setDateTimeText
import app.util2.setTextIfEnabled
import app.util2.setVisibleOrGone
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.ui.views.CenterIconTextView
import app.util2.ContextDrawables

// Dirty bits: 1..32 observed live data slots 0..5, 64 presenter, 128 view model, 256 invalidate all.
class ListItemActionsBinding
/**
 * Six observed slots, 0..5. Every mapped view except the root and the recycler goes to the base,
 * including the action button at index 5.
 */
private constructor(e: DataBindingComponent?, view: View, os: Array<Any?>) :
    ToolbarActionBindingBase(
        e,
        view,
        6,
        os[6] as CenterIconTextView?,
        os[5] as Button?,
        os[4] as ImageButton?,
        os[3] as ImageButton?,
        os[2] as ImageButton?,
        os[1] as TextView?
    ),
    ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    @set:JvmName("assignViewModel") private var viewModel
        get() = stateHolder
        set(value) { stateHolder = value }
    // Written under synchronized(this) everywhere except its start value in init, so callbacks and
    // executeBindings cannot lose each other's bits.
    var dirtyFlags: Long
    // Listeners are attached under bit 256 in executeBindings: 5 to the center icon text, 4 to the
    // action button, 3 to the first image button, 2 to the second and 1 to the third.
    val onClickListener5: ClickCallback

    val onClickListener3: ClickCallback

    val onClickListener1: ClickCallback

    val onClickListener4: ClickCallback

    val onClickListener2: ClickCallback

    // Taken from mapBindings index 7 and filled with receipt statistics by setupRecyclerView.
    val recyclerView: androidx.recyclerview.widget.RecyclerView

    // mapBindings returns the 8 views this layout needs, in the index order the private
    // constructor reads.
    constructor(e: DataBindingComponent?, view: View) :
        this(e, view, ViewDataBinding.mapBindings(e, view, 8, null, null))

    init {
        // Replaced by invalidateAll at the end of init, which sets exactly bit 256.
        dirtyFlags = -1L
        // Clears the tags mapBindings relied on once each view is held; setRootTag then links the
        // root view to this binding.
        centerIconText.setTag(null)
        actionButton.setTag(null)
        firstImageButton.setTag(null)
        secondImageButton.setTag(null)
        thirdImageButton.setTag(null)
        val rootLayout: ConstraintLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        recyclerView = os[7] as RecyclerView
        recyclerView.setTag(null)
        titleText.setTag(null)
        setRootTag(view)
        // Created before invalidateAll, because the first executeBindings attaches them.
        onClickListener5 = ClickCallback(this, 5)
        onClickListener3 = ClickCallback(this, 3)
        onClickListener1 = ClickCallback(this, 1)
        onClickListener4 = ClickCallback(this, 4)
        onClickListener2 = ClickCallback(this, 2)
        // Must stay last: bit 256 is in every executeBindings mask, so the first pass binds
        // everything.
        invalidateAll()
    }

    // Switches on the ClickCallback id. Each case reads the current presenter or view model and
    // quietly does nothing when a needed one is null.
    override fun _internalCallbackOnClick(i: Int, view: View) {
        when (i) {
            // Third image button.
            1 -> {
                val viewModel0: SettlementViewModel? = viewModel
                if (viewModel0 != null) {
                    viewModel0.onPrintClicked(view)
                }
            }
            // Second image button: printReceipts runs with this view model and the clicked view
            // through AppUtils.launchInViewModelAuto.
            2 -> {
                val viewModel1: SettlementViewModel? = viewModel
                if (viewModel1 != null) {
                    AppUtils.launchInViewModelAuto(viewModel1) { printReceipts(viewModel1, view) }
                }
            }
            // First image button.
            3 -> {
                val presenter0: EmployeeSettlementFragment? = presenter
                if (presenter0 != null) {
                    presenter0.dismiss()
                }
            }
            // Action button: needs the presenter, the view model and both live data objects. The
            // current list values may be null and go through unchecked casts.
            4 -> {
                val presenter2: EmployeeSettlementFragment? = presenter
                val viewModel2: SettlementViewModel? = viewModel
                if (presenter2 != null) {
                    if (viewModel2 != null) {
                        val posLiveData: LiveData<out List<*>?>? = viewModel2.posLiveData
                        if (posLiveData != null) {
                            val posList: List<*>? = posLiveData.value
                            val selectedEmployeeIds: LiveData<out List<*>?>? = viewModel2.selectedEmployeeIds
                            if (selectedEmployeeIds != null) {
                                val selectedList: List<*>? = selectedEmployeeIds.value
                                presenter2.showPosPicker(view, posList as List<Pos>?, selectedList as List<Long>?)
                            }
                        }
                    }
                }
            }
            // Center icon text: the date picker starts from the current dateMillis value, possibly
            // null.
            5 -> {
                val viewModel3: SettlementViewModel? = viewModel
                if (viewModel3 != null) {
                    val dateMillisData: LiveData<out Long?>? = viewModel3.dateMillis
                    if (dateMillisData != null) {
                        val dateMillis: Long? = dateMillisData.value
                        viewModel3.showDatePicker(view, dateMillis)
                    }
                }
            }
        }
    }

    // Takes and clears the pending bits in one locked step, so a change that arrives mid-pass sets
    // a new bit for the next pass. Values are collected first, then each view is updated under the
    // same mask that read its value.
    public override fun executeBindings() {
        var _dirtyFlags = 0L
        synchronized(this) {
            _dirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        val presenter: EmployeeSettlementFragment? = this.presenter
        val viewModel: SettlementViewModel? = this.viewModel
        // 480 = 256 + 128 + 64 + 32, so the adapter is fetched on invalidate-all, a new view
        // model, a new presenter, or a receiptStats change.
        val categoryAdapterGetCategoryAdapter: ReceiptStatisticsAdapter? =
            if ((_dirtyFlags and 480L) != 0L && presenter != null) presenter.categoryAdapter else null
        var configTypes: Boolean? = null
        var dateMillis: Long? = null
        var drawable: Drawable? = null
        var mappedState: String? = null
        var loadingState: Boolean? = null
        var receiptStats: List<*>? = null
        // 511 covers every defined bit, 1 through 256.
        if ((_dirtyFlags and 511L) != 0L) {
            // Each slot mask is its own bit plus 128 and 256. For example, 385 = 256 + 128 + 1 for
            // configTypes in slot 0.
            if ((_dirtyFlags and 385L) != 0L) {
                val liveData: LiveData<out Boolean?>? = viewModel?.configTypes as LiveData<out Boolean?>?
                updateLiveDataRegistration(0, liveData)
                configTypes = liveData?.value
            }
            if ((_dirtyFlags and 386L) != 0L) {
                val liveData: LiveData<out Long?>? = viewModel?.dateMillis
                // Moves the slot 1 observer to this live data, or drops it when null; its changes
                // return through onFieldChange with localFieldId 1.
                updateLiveDataRegistration(1, liveData)
                dateMillis = liveData?.value
            }
            if ((_dirtyFlags and 388L) != 0L) {
                val liveData: LiveData<out Boolean?>? = viewModel?.busy
                updateLiveDataRegistration(2, liveData)
                // safeUnbox maps null to false, so a missing busy value selects the not-busy
                // drawable.
                val isBusy = ViewDataBinding.safeUnbox(liveData?.value)
                if (!isBusy) {
                    _dirtyFlags = _dirtyFlags or 512L
                } else {
                    _dirtyFlags = _dirtyFlags or 1024L
                }
                drawable = ContextDrawables.getDrawable(thirdImageButton.context, if (isBusy) 2131231194 else 2131231193)
            }
            if ((_dirtyFlags and 392L) != 0L) {
                val liveData: LiveData<out String?>? = viewModel?.mappedState as LiveData<out String?>?
                updateLiveDataRegistration(3, liveData)
                mappedState = liveData?.value
            }
            // 400 = 256 + 128 + 16, the loadingState slot.
            if ((_dirtyFlags and 400L) != 0L) {
                val liveData: LiveData<out Boolean?>? = viewModel?.loadingState
                updateLiveDataRegistration(4, liveData)
                loadingState = liveData?.value
            }
            // Shares mask 480 with the adapter read, so a presenter change re-registers the list
            // and rebinds it with the new adapter.
            if ((_dirtyFlags and 480L) != 0L) {
                val liveData: LiveData<out List<*>?>? = viewModel?.receiptStats
                updateLiveDataRegistration(5, liveData)
                receiptStats = liveData?.value
            }
        }
        // Listeners and the title are set only on invalidate-all; other rebinds keep what is
        // already attached.
        if ((_dirtyFlags and 256L) != 0L) {
            this.centerIconText.setOnClickListener(onClickListener5)
            this.actionButton.setOnClickListener(onClickListener4)
            this.firstImageButton.setOnClickListener(onClickListener3)
            this.secondImageButton.setOnClickListener(onClickListener2)
            this.thirdImageButton.setOnClickListener(onClickListener1)

            val title: String? = this.titleText.getResources().getString(2132017475)
            setTextIfEnabled(this.titleText, title)
        }
        if ((_dirtyFlags and 386L) != 0L) {
            setDateTimeText(centerIconText, dateMillis)
        }
        if ((_dirtyFlags and 392L) != 0L) {
            TextBindingAdapters.setText(this.actionButton, mappedState)
        }
        if ((_dirtyFlags and 400L) != 0L) {
            setVisibleOrGone(this.secondImageButton, loadingState)
        }
        if ((_dirtyFlags and 388L) != 0L) {
            this.thirdImageButton.setImageDrawable(drawable)
        }
        if ((_dirtyFlags and 385L) != 0L) {
            setVisibleOrGone(this.thirdImageButton, configTypes)
        }
        // Both list and adapter are null when the view model or presenter is null, and are passed
        // as they are.
        if ((_dirtyFlags and 480L) != 0L) {
            setupRecyclerView(recyclerView, receiptStats, categoryAdapterGetCategoryAdapter, null, null)
        }
    }

    // True while any bit is set, including bits added since the last snapshot.
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    // Replaces the pending bits with 256 instead of ORing; since 256 is in every mask, nothing is
    // skipped.
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256
        }
        requestRebind()
    }

    // Maps slot i to bit 1 << i: 0 configTypes, 1 dateMillis, 2 busy, 3 mappedState, 4
    // loadingState, 5 receiptStats. A true result means the change affects this binding.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Each branch checks the type of the observed object before handling the change.
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                return onChangeSelectionFlag(fieldId)
            }
            1 -> {
                // The casts throw ClassCastException on a mismatch. Slots 1 and 2 must be
                // MutableLiveData, and slots 4 and 5 SwitchableLiveData.
                `object` as MutableLiveData<*>?
                return onChangeLoadingFlag(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>?
                return onChangeDataFlag(fieldId)
            }
            3 -> {
                `object` as LiveData<*>?
                return onChangeTitleFlag(fieldId)
            }
            4 -> {
                `object` as SwitchableLiveData<*>?
                return onChangeStateFlag(fieldId)
            }
            5 -> {
                `object` as SwitchableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 32
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    // Ids other than 14 and 16 return false. The presenter's bit 64 affects only the receipt list
    // block, mask 480.
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // 14: presenter, 16: view model
        if (14 == variableId) {
            this.presenter = variable as EmployeeSettlementFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 64
            }
            notifyPropertyChanged(14)
            requestRebind()
        } else if (16 == variableId) {
            setViewModel(variable as SettlementViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Marks bit 16, the loadingState slot read under mask 400. As in each handler below, any
    // fieldId other than 0 returns false.
    fun onChangeStateFlag(case: Int): Boolean {
        when (case) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                return true
            }
            else -> return false
        }
    }

    // Bit 2 is dateMillis, mask 386.
    fun onChangeLoadingFlag(case: Int): Boolean {
        when (case) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
            else -> return false
        }
    }

    // Bit 8 is mappedState, mask 392.
    fun onChangeTitleFlag(case: Int): Boolean {
        when (case) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
            else -> return false
        }
    }

    // Bit 1 is configTypes, mask 385.
    fun onChangeSelectionFlag(case: Int): Boolean {
        when (case) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
            else -> return false
        }
    }

    // Bit 4 is busy, mask 388.
    fun onChangeDataFlag(case: Int): Boolean {
        when (case) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
            else -> return false
        }
    }

    // Bit 128 is in every live data mask, so a new view model re-registers all six slots on the
    // next rebind. The private property setter is named assignViewModel on the JVM so it does not
    // clash with this method.
    fun setViewModel(viewModel: SettlementViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128
        }
        notifyPropertyChanged(16)
        requestRebind()
    }
}
