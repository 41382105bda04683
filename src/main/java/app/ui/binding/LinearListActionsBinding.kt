/*
 * Binds a settlement toolbar and list layout to a SettlementViewModel and an
 * EmployeeSettlementFragment presenter using data binding dirty flags. Setters and live data
 * change callbacks set bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, re-registers only the live data whose bits are
 * set, and pushes their values into the views. Clicks go through five ClickCallback instances that
 * call _internalCallbackOnClick with an id, and it reads the current presenter and view model at
 * click time. The slot passed to updateLiveDataRegistration must match the slot handled in
 * onFieldChange and the bit that handler sets.
 */
package app.ui.binding

import mk.ebar.management.data.model.Pos
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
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

// Dirty bits: 1..64 observed live data slots 0..6, 128 presenter, 256 view model, 512 invalidate all.
class LinearListActionsBinding
/**
 * Takes the eight views found by mapBindings. Index 2 (actionButton2) and index 7 (recyclerView)
 * are kept here. The base gets the center text, image buttons and title, with null in its button
 * slot. The 7 matches the live data slots 0..6 registered in executeBindings.
 */
private constructor(e: DataBindingComponent?, view: View, os: Array<Any?>) :
    ToolbarActionBindingBase(
        e,
        view,
        7,
        os[6] as CenterIconTextView?,
        null,
        os[5] as ImageButton?,
        os[3] as ImageButton?,
        os[4] as ImageButton?,
        os[1] as TextView?
    ),
    ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    @set:JvmName("assignViewModel") private var viewModel
        get() = stateHolder
        set(value) { stateHolder = value }
    // Apart from its start value in init, every read and write happens inside synchronized(this).
    // This lets setters and change callbacks add bits while executeBindings takes and clears them.
    var dirtyFlags: Long

    // Button at mapBindings index 2; the base gets null for its button slot, so this class binds
    // text, visibility and clicks on this view itself.
    val actionButton2: Button

    // Each listener carries the id that _internalCallbackOnClick switches on. They are attached in
    // executeBindings under bit 512: 5 to the center icon text, 4 to the first image button, 2 to
    // the second, 3 to the third and 1 to actionButton2.
    val onClickListener4: ClickCallback

    val onClickListener2: ClickCallback

    val onClickListener5: ClickCallback

    val onClickListener3: ClickCallback

    val onClickListener1: ClickCallback

    // RecyclerView at mapBindings index 7, filled with receipt statistics through
    // setupRecyclerView.
    val recyclerView: androidx.recyclerview.widget.RecyclerView

    // Public entry point: mapBindings walks the view tree and returns an 8-slot array of views,
    // indexed as the private constructor expects.
    constructor(e: DataBindingComponent?, view: View) :
        this(e, view, ViewDataBinding.mapBindings(e, view, 8, null, null))

    init {
        // The -1 start value does not last: invalidateAll at the end of init replaces it with
        // exactly the invalidate-all bit.
        dirtyFlags = -1L
        // Tags that mapBindings used to locate views are cleared once the views are held;
        // setRootTag then ties the root view to this binding.
        centerIconText.setTag(null)
        firstImageButton.setTag(null)
        secondImageButton.setTag(null)
        thirdImageButton.setTag(null)
        val rootLayout: LinearLayout = os[0] as LinearLayout
        rootLayout.setTag(null)
        actionButton2 = os[2] as Button
        actionButton2.setTag(null)
        recyclerView = os[7] as RecyclerView
        recyclerView.setTag(null)
        titleText.setTag(null)
        setRootTag(view)
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them.
        onClickListener4 = ClickCallback(this, 4)
        onClickListener2 = ClickCallback(this, 2)
        onClickListener5 = ClickCallback(this, 5)
        onClickListener3 = ClickCallback(this, 3)
        onClickListener1 = ClickCallback(this, 1)
        // Runs last: it sets bit 512, which is part of every mask in executeBindings, and requests
        // the first rebind.
        invalidateAll()
    }

    // Stores the view model and marks bit 256. That bit is in every live data mask, so every slot
    // is re-registered against the new model on the next rebind. It then notifies property 16 and
    // schedules the rebind.
    fun setViewModel(viewModel: SettlementViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 256
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    // Called by the ClickCallback instances with their id. Each case reads presenter and view
    // model fresh and does nothing when a needed one is null, so clicks before setVariable have no
    // effect.
    override fun _internalCallbackOnClick(i: Int, view: View) {
        when (i) {
            // actionButton2 opens the POS picker only when the presenter, the view model and both
            // live data objects exist. Their current values may still be null and are passed on
            // through unchecked casts.
            1 -> {
                val presenter0: EmployeeSettlementFragment? = presenter
                val viewModel0: SettlementViewModel? = viewModel
                if (presenter0 != null) {
                    if (viewModel0 != null) {
                        val posLiveData: LiveData<out List<*>?>? = viewModel0.posLiveData
                        if (posLiveData != null) {
                            val posList: List<*>? = posLiveData.value
                            val selectedEmployeeIds: LiveData<out List<*>?>? = viewModel0.selectedEmployeeIds
                            if (selectedEmployeeIds != null) {
                                val selectedList: List<*>? = selectedEmployeeIds.value
                                presenter0.showPosPicker(view, posList as List<Pos>?, selectedList as List<Long>?)
                            }
                        }
                    }
                }
            }
            // Second image button: runs printReceipts with this view model and the clicked view
            // through AppUtils.launchInViewModelAuto.
            2 -> {
                val viewModel1: SettlementViewModel? = viewModel
                if (viewModel1 != null) {
                    AppUtils.launchInViewModelAuto(viewModel1) { printReceipts(viewModel1, view) }
                }
            }
            // Third image button, whose icon executeBindings swaps according to busy.
            3 -> {
                val viewModel2: SettlementViewModel? = viewModel
                if (viewModel2 != null) {
                    viewModel2.onPrintClicked(view)
                }
            }
            // First image button.
            4 -> {
                val presenter1: EmployeeSettlementFragment? = presenter
                if (presenter1 != null) {
                    presenter1.dismiss()
                }
            }
            // Center icon text: opens the date picker seeded with the current dateMillis value,
            // which may be null.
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

    // Snapshots dirtyFlags and clears it under the lock, so bits set while the views update are
    // kept for the next pass. Values are gathered first, then applied to the views, each step
    // guarded by the same mask.
    public override fun executeBindings() {
        var _dirtyFlags = 0L
        synchronized(this) {
            _dirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        val presenter: EmployeeSettlementFragment? = this.presenter
        var hasMultiplePos: Boolean = false
        val viewModel: SettlementViewModel? = this.viewModel
        var mappedState: String? = null
        var receiptStats: List<*>? = null
        // The adapter is read only when the receipt list will be rebound. Mask 960 is 512 + 256 +
        // 128 + 64, so a presenter change alone also re-runs setupRecyclerView.
        val categoryAdapterGetCategoryAdapter: ReceiptStatisticsAdapter? =
            if ((_dirtyFlags and 960L) != 0L && presenter != null) presenter.categoryAdapter else null
        var drawable: Drawable? = null
        var configTypes: Boolean? = null
        var dateMillis: Long? = null
        var loadingState: Boolean? = null
        // 1023 covers bits 1 through 512, so this block runs when anything is pending.
        if ((_dirtyFlags and 1023L) != 0L) {
            // Each mask is the slot's own bit plus 256 and 512. For example, 769 = 512 + 256 + 1,
            // so configTypes is re-read on invalidate-all, on a new view model, or on a change in
            // slot 0.
            if ((_dirtyFlags and 769L) != 0L) {
                // updateLiveDataRegistration moves the slot 0 observer to this live data, or drops
                // it when null. Later changes come back through onFieldChange with localFieldId 0.
                val liveData: LiveData<out Boolean?>? = viewModel?.configTypes as LiveData<out Boolean?>?
                updateLiveDataRegistration(0, liveData)
                configTypes = liveData?.value
            }
            if ((_dirtyFlags and 770L) != 0L) {
                val liveData: LiveData<out Long?>? = viewModel?.dateMillis
                updateLiveDataRegistration(1, liveData)
                dateMillis = liveData?.value
            }
            if ((_dirtyFlags and 776L) != 0L) {
                val liveData: LiveData<out Boolean?>? = viewModel?.busy
                updateLiveDataRegistration(3, liveData)
                // safeUnbox turns a null value into false, so a missing busy value picks the
                // not-busy drawable.
                val isBusy = ViewDataBinding.safeUnbox(liveData?.value)
                if (!isBusy) {
                    _dirtyFlags = _dirtyFlags or 1024L
                } else {
                    _dirtyFlags = _dirtyFlags or 2048L
                }
                drawable = ContextDrawables.getDrawable(thirdImageButton.context, if (isBusy) 2131231194 else 2131231193)
            }
            if ((_dirtyFlags and 784L) != 0L) {
                val posLiveData: LiveData<out List<*>?>? = viewModel?.posLiveData
                updateLiveDataRegistration(4, posLiveData)
                val posList: List<*>? = posLiveData?.value
                // A null list counts as size 0. For example, one POS gives false and two give
                // true, which sets actionButton2's visibility below.
                hasMultiplePos = (posList?.size ?: 0) > 1
            }
            if ((_dirtyFlags and 800L) != 0L) {
                val liveData: LiveData<out Boolean?>? = viewModel?.loadingState
                updateLiveDataRegistration(5, liveData)
                loadingState = liveData?.value
            }
            if ((_dirtyFlags and 772L) != 0L) {
                val liveData: LiveData<out String?>? = viewModel?.mappedState as LiveData<out String?>?
                updateLiveDataRegistration(2, liveData)
                mappedState = liveData?.value
            }
            // 960 also includes the presenter bit 128, so the receipt list is re-registered and
            // rebound together with the adapter read above.
            if ((_dirtyFlags and 960L) != 0L) {
                val liveData: LiveData<out List<*>?>? = viewModel?.receiptStats
                updateLiveDataRegistration(6, liveData)
                receiptStats = liveData?.value
            }
        }
        // Listeners and the title are set only when bit 512 is pending, as after the invalidateAll
        // in init; other rebinds leave them in place.
        if ((_dirtyFlags and 512L) != 0L) {
            this.centerIconText.setOnClickListener(onClickListener5)
            this.firstImageButton.setOnClickListener(onClickListener4)
            this.secondImageButton.setOnClickListener(onClickListener2)
            this.thirdImageButton.setOnClickListener(onClickListener3)
            this.actionButton2.setOnClickListener(onClickListener1)

            val title: String? = this.titleText.getResources().getString(2132017475)
            setTextIfEnabled(this.titleText, title)
        }
        if ((_dirtyFlags and 770L) != 0L) {
            setDateTimeText(centerIconText, dateMillis)
        }
        if ((_dirtyFlags and 800L) != 0L) {
            setVisibleOrGone(this.secondImageButton, loadingState)
        }
        if ((_dirtyFlags and 776L) != 0L) {
            this.thirdImageButton.setImageDrawable(drawable)
        }
        if ((_dirtyFlags and 769L) != 0L) {
            setVisibleOrGone(this.thirdImageButton, configTypes)
        }
        if ((_dirtyFlags and 772L) != 0L) {
            TextBindingAdapters.setText(this.actionButton2, mappedState)
        }
        if ((_dirtyFlags and 784L) != 0L) {
            setVisibleOrGone(this.actionButton2, hasMultiplePos)
        }
        // The list and adapter are null when the view model or presenter is null, and are passed
        // as they are.
        if ((_dirtyFlags and 960L) != 0L) {
            setupRecyclerView(recyclerView, receiptStats, categoryAdapterGetCategoryAdapter, null, null)
        }
    }

    // True while any bit is set, including bits added after the last executeBindings snapshot.
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    // Overwrites instead of ORing, so pending bits are dropped; nothing is skipped because 512 is
    // part of every mask in executeBindings.
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512
        }
        requestRebind()
    }

    // Receives live data changes by slot and returns true when the change affects this binding.
    // Slot i sets bit 1 << i: 0 configTypes, 1 dateMillis, 2 mappedState, 3 busy, 4 posLiveData, 5
    // loadingState and 6 receiptStats.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Each branch checks the type of the observed object before handling the change.
        when (localFieldId) {
            0 -> {
                // These casts throw ClassCastException on a mismatch. Slots 1 and 3 must hold
                // MutableLiveData, and slots 5 and 6 SwitchableLiveData.
                `object` as LiveData<*>?
                return onChangeDataFlag(fieldId)
            }
            1 -> {
                `object` as MutableLiveData<*>?
                return onChangeSelectionFlag(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onChangeTitleFlag(fieldId)
            }
            3 -> {
                `object` as MutableLiveData<*>?
                return onChangeCountFlag(fieldId)
            }
            4 -> {
                `object` as LiveData<*>?
                return onChangeStateFlag(fieldId)
            }
            5 -> {
                `object` as SwitchableLiveData<*>?
                return onChangeLoadingFlag(fieldId)
            }
            6 -> {
                `object` as SwitchableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 64
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    // Returns false for ids other than 14 and 16, so the caller knows the variable does not belong
    // to this layout. The presenter's bit 128 reaches only the receipt list block, mask 960.
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // 14: presenter, 16: view model
        if (14 == variableId) {
            this.presenter = variable as EmployeeSettlementFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 128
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

    // Marks bit 16, the posLiveData slot read under mask 784; any fieldId other than 0 is ignored,
    // as in the handlers below.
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

    // Bit 32 is loadingState, read under mask 800.
    fun onChangeLoadingFlag(case: Int): Boolean {
        when (case) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                return true
            }
            else -> return false
        }
    }

    // Bit 2 is dateMillis, read under mask 770.
    fun onChangeSelectionFlag(case: Int): Boolean {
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

    // Bit 4 is mappedState, read under mask 772.
    fun onChangeTitleFlag(case: Int): Boolean {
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

    // Bit 8 is busy, read under mask 776.
    fun onChangeCountFlag(case: Int): Boolean {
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

    // Bit 1 is configTypes, read under mask 769.
    fun onChangeDataFlag(case: Int): Boolean {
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
}
