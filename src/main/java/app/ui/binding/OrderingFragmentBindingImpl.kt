/*
 * Binds an ordering screen's layout to a UniformReceiptsFragment and a TableReceiptsViewModel,
 * keeping the views in step with eight observed LiveData sources. Setting either variable, or a
 * value change in an observed LiveData, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock, re-reads and
 * re-registers only the sources whose bits are set, and pushes the results into the views. Five
 * click listeners, each built with this binding and a numeric id, are handled by that id in
 * _internalCallbackOnClick, which navigates, opens a dialog or flips the view model's loading
 * value.
 */
package app.ui.binding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback as ClickListener
import app.database.SwitchableLiveData
import pos.ui.OrderItemsDialogFragment as MessagesDialogFragment
import app.receipts.ui.TableReceiptsViewModel
import app.receipts.ui.UniformReceiptsFragment
import app.tables.TablesFragment
import app.ui.FragmentNavigator
import app.ui.LifecycleBinder
import app.ui.RecyclerBinder
import app.util2.animateScaleVisibility
import app.util2.animateSlideVisibility
import app.util2.postOrSetValue
import app.util2.setNumberText
import app.util2.setVisibleOrGone
import com.google.android.material.floatingactionbutton.FloatingActionButton
import mk.ebar.management.R
import mk.ebar.management.ui.pos.ordering.uniform.UniformEmployeeReceiptsAdapter
import mk.ebar.management.ui.pos.ordering.uniform.UniformTablesReceiptGroupAdapter

/**
 * Slots 8, 7, 10, 5 and 1 of the mapped view array go to the superclass constructor; the init
 * block reads slots 0, 2, 3, 4, 6 and 9.
 */
class OrderingFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentListBinding(
    component,
    root,
    bindings[8] as FloatingActionButton?,
    bindings[7] as FloatingActionButton?,
    bindings[10] as FloatingActionButton?,
    bindings[5] as ImageButton?,
    bindings[1] as RecyclerView?
), ClickListener.Listener {

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // Tells mapBindings to store the view with id R.id.map at slot 11 of the 12-entry
            // array built by the secondary constructor.
            sViewsWithIds.put(R.id.map, 11)
        }
    }

    // Bits 0-7 track the observed LiveData fields, 0x100 the fragment,
    // 0x200 the view model and 0x400 a full rebind.
    var mDirtyFlags = -1L

    val mboundView0: ConstraintLayout

    val mboundView2: LinearLayout

    val mboundView3: Button

    val mboundView4: CardView

    val mboundView6: RecyclerView

    val mboundView9: TextView

    /**
     * Id 5 serves printFab; ids 1 to 4 serve mboundView3, collapseButton, expandFab and
     * messagesFab, matching the listeners attached in executeBindings.
     */
    val mCallback5: ClickListener

    val mCallback1: ClickListener

    val mCallback3: ClickListener

    val mCallback2: ClickListener

    val mCallback4: ClickListener

    /**
     * Builds the 12-slot view array from root, then delegates to the private constructor, which
     * casts each slot to its view type.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds)
    )

    init {
        // Each bound view's tag is cleared once its reference has been taken from the array, and
        // setRootTag associates root with this binding.
        messagesFab.setTag(null)
        expandFab.setTag(null)
        printFab.setTag(null)
        collapseButton.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        this.mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as Button
        mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as CardView
        mboundView4.setTag(null)
        this.mboundView6 = bindings[6] as RecyclerView
        mboundView6.setTag(null)
        this.mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
        tablesRecycler.setTag(null)
        setRootTag(root)
        // listeners
        mCallback5 = ClickListener(this, 5)
        mCallback1 = ClickListener(this, 1)
        mCallback3 = ClickListener(this, 3)
        mCallback2 = ClickListener(this, 2)
        mCallback4 = ClickListener(this, 4)
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings runs
        // every branch and attaches the click listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x400 is in every mask executeBindings tests, apart from
            // the derived 0x11000 and 0x4000 bits, which the POS and table blocks set from it.
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 14 stores the fragment and sets 0x100; id 16 goes through setDetailViewModel and sets
        // 0x200; any other id is reported as not handled by returning false.
        if (14 == variableId) {
            mFragment = variable as UniformReceiptsFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(14)
            requestRebind()
        } else if (16 == variableId) {
            setDetailViewModel(variable as TableReceiptsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setDetailViewModel(detailViewModel: TableReceiptsViewModel?) {
        this.mDetailViewModel = detailViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateLiveDataRegistration and selects bit 1 shl id;
        // fieldId 0 means the LiveData value changed, and only that case sets a bit and returns
        // true so a rebind follows.
        when (localFieldId) {
            0 -> {
                observable as MutableLiveData<*>?
                return onChangeDataState(fieldId)
            }
            1 -> {
                observable as LiveData<*>?
                return onChangeMessageState(fieldId)
            }
            2 -> {
                observable as SwitchableLiveData<*>?
                return onChangeCountState(fieldId)
            }
            3 -> {
                observable as LiveData<*>?
                return onChangeStatusState(fieldId)
            }
            4 -> {
                observable as SwitchableLiveData<*>?
                return onChangeTitleState(fieldId)
            }
            5 -> {
                observable as MutableLiveData<*>?
                return onChangeLoadingState(fieldId)
            }
            6 -> {
                observable as LiveData<*>?
                return onChangeAdapterState(fieldId)
            }
            7 -> {
                observable as SwitchableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Slot 0 is registered to detailViewModel.loading; its bit 0x1 is part of mask 0x611, so a
     * loading change re-runs the POS block, the only path that reads loading.
     */
    fun onChangeDataState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 is sourceMessages and its bit 0x2 drives messagesFab visibility.
     */
    fun onChangeMessageState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Slot 2 is messages and its bit 0x4 drives the unread badge in mboundView9.
     */
    fun onChangeCountState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 is combinedTables; bit 0x8 refreshes tablesRecycler and the empty-state layout.
     */
    fun onChangeStatusState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeTitleState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeLoadingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeAdapterState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Copies and clears the flags under the same lock the setters use, so a change arriving
        // mid-pass sets a fresh bit and causes another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Each variable is read once, so the whole pass works from one consistent pair.
        val fragment = mFragment
        val detailViewModel = mDetailViewModel

        // Each mask joins 0x400 (full), 0x200 (view model) and 0x100 (fragment) with source bits;
        // 0x708, for example, fires on a full rebind, a new fragment, a new view model or a
        // combinedTables change. A null fragment yields null adapters.
        val groupAdapter: UniformTablesReceiptGroupAdapter? =
            if ((dirtyFlags and 0x708L) != 0L) fragment?.groupAdapter else null
        val receiptsAdapter: UniformEmployeeReceiptsAdapter? =
            if ((dirtyFlags and 0x740L) != 0L) fragment?.receiptsAdapter else null
        var emptyStateColor: Int? = null
        if ((dirtyFlags and 0x520L) != 0L) {
            val emptyStateColorLiveData = fragment?.emptyStateColor
            // Re-pointing slot 5 at the current LiveData moves the observer when the fragment
            // changes, so later colour changes still reach onChangeLoadingState.
            updateLiveDataRegistration(5, emptyStateColorLiveData)
            emptyStateColor = emptyStateColorLiveData?.value
        }

        var messagesVisible = false
        if ((dirtyFlags and 0x602L) != 0L) {
            val messagesLiveData = detailViewModel?.sourceMessages
            updateLiveDataRegistration(1, messagesLiveData)
            // An empty list hides messagesFab; a list with items shows it.
            messagesVisible = !(messagesLiveData?.value?.isEmpty() ?: false)
        }

        var unreadCount = 0
        var unreadVisible = false
        if ((dirtyFlags and 0x604L) != 0L) {
            val unreadLiveData = detailViewModel?.messages
            updateLiveDataRegistration(2, unreadLiveData)
            val unread = unreadLiveData?.value
            // With 3 unread items the badge reads 3 and is shown; an empty list gives 0 and hides
            // it.
            unreadCount = unread?.size ?: 0
            unreadVisible = !(unread?.isEmpty() ?: false)
        }

        var combinedTablesNotNull = false
        val combinedTables = if ((dirtyFlags and 0x708L) != 0L) {
            val combinedTablesLiveData = detailViewModel?.combinedTables
            updateLiveDataRegistration(3, combinedTablesLiveData)
            val tables = combinedTablesLiveData?.value
            // Null-ness is decided only when the view model, a full rebind or the tables changed;
            // 0x4000 marks non-null tables and 0x2000 null ones, and only 0x4000 is read later.
            if ((dirtyFlags and 0x608L) != 0L) {
                combinedTablesNotNull = tables != null
                dirtyFlags = if (combinedTablesNotNull) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
            }
            tables
        } else {
            null
        }

        var posEnabled = false
        if ((dirtyFlags and 0x611L) != 0L) {
            val posEnabledLiveData = detailViewModel?.isPosEnabled
            updateLiveDataRegistration(4, posEnabledLiveData)
            // safeUnbox turns a null Boolean into false. True adds 0x10000 and 0x1000, false adds
            // 0x8000 and 0x800, so the loading block below runs only while the POS is enabled.
            posEnabled = safeUnbox(posEnabledLiveData?.value)
            dirtyFlags = if (posEnabled) dirtyFlags or 0x11000L else dirtyFlags or 0x8800L
        }

        val visibleTables = if ((dirtyFlags and 0x740L) != 0L) {
            val visibleTablesLiveData = detailViewModel?.employeeReceipts
            updateLiveDataRegistration(6, visibleTablesLiveData)
            visibleTablesLiveData?.value
        } else {
            null
        }

        val hasReceiptConfigs = if ((dirtyFlags and 0x680L) != 0L) {
            val hasReceiptConfigsLiveData = detailViewModel?.hasReceiptConfigs
            updateLiveDataRegistration(7, hasReceiptConfigsLiveData)
            hasReceiptConfigsLiveData?.value
        } else {
            null
        }

        var cardVisible = false
        var expandFabVisible = false
        if ((dirtyFlags and 0x11000L) != 0L) {
            val loadingLiveData = detailViewModel?.loading
            updateLiveDataRegistration(0, loadingLiveData)
            cardVisible = safeUnbox(loadingLiveData?.value)
            // With the POS enabled, loading true shows the card and hides expandFab, and loading
            // false hides the card and shows expandFab; with it disabled, loading is not read and
            // both stay false.
            expandFabVisible = if ((dirtyFlags and 0x10000L) != 0L) !cardVisible else false
        }

        // Emptiness is tested only for tables found non-null in this pass; null tables leave the
        // empty state hidden.
        val combinedTablesEmpty =
            if ((dirtyFlags and 0x4000L) != 0L && combinedTables != null) combinedTables.isEmpty() else false

        val posFlags = dirtyFlags and 0x611L
        // Both the card and the expand button are only shown while the POS is enabled
        if (posFlags == 0L || !posEnabled) {
            cardVisible = false
            expandFabVisible = false
        }

        val tablesFlags = dirtyFlags and 0x608L
        // The empty-state layout appears only when the tables were re-evaluated in this pass, are
        // non-null and contain no items.
        val showEmptyState = tablesFlags != 0L && combinedTablesNotNull && combinedTablesEmpty

        if ((dirtyFlags and 0x400L) != 0L) {
            // Listeners are attached only on a full rebind, because the callback fields are vals
            // and never change.
            this.messagesFab.setOnClickListener(mCallback4)
            this.expandFab.setOnClickListener(mCallback3)
            this.printFab.setOnClickListener(mCallback5)
            this.collapseButton.setOnClickListener(mCallback2)
            this.mboundView3.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            setVisibleOrGone(messagesFab, messagesVisible)
        }
        if (posFlags != 0L) {
            setVisibleOrGone(expandFab, expandFabVisible)
            animateSlideVisibility(mboundView4, cardVisible, mboundView4.resources.getDimension(2131166080))
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            setVisibleOrGone(printFab, hasReceiptConfigs)
        }
        if ((dirtyFlags and 0x520L) != 0L) {
            val view: View = mboundView0
            if (emptyStateColor != null) {
                view.setBackgroundColor(emptyStateColor)
            } else {
                // Without a colour the root background is set to 0, which Android treats as fully
                // transparent.
                view.setBackgroundColor(0)
            }
        }
        if (tablesFlags != 0L) {
            animateScaleVisibility(mboundView2, showEmptyState)
        }
        if ((dirtyFlags and 0x500L) != 0L) {
            // Adapters are attached only for a new fragment or a full rebind; item lists are
            // pushed separately below whenever their own data changes.
            RecyclerBinder.setupRecyclerView(mboundView6, receiptsAdapter, 0, null, null)
            RecyclerBinder.setupRecyclerView(tablesRecycler, groupAdapter, null, null, null)
        }
        if ((dirtyFlags and 0x740L) != 0L) {
            // Pushes employeeReceipts into mboundView6 through receiptsAdapter.
            RecyclerBinder.setItems(mboundView6, visibleTables, receiptsAdapter)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            setVisibleOrGone(mboundView9, unreadVisible)
            setNumberText(mboundView9, unreadCount)
        }
        if ((dirtyFlags and 0x708L) != 0L) {
            // combinedTables is cast to a list of UniqueItemBase so setItems can feed it to
            // tablesRecycler through groupAdapter.
            RecyclerBinder.setItems(tablesRecycler, combinedTables as List<app.receipts.ui.UniqueItemBase>?, groupAdapter)
        }
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val fragment = mFragment
        // Each case checks its variable for null first, so a click before the variables are set
        // does nothing.
        val detailViewModel = mDetailViewModel

        when (sourceId) {
            5 -> {
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    val activity = fragment.requireActivity()
                    // The kiosk's to-go button: after a PIN sign-in, the restaurant's to-go table
                    // opens with its receipts.
                    app.pos.OrderViewModel.authenticateEmployee(viewModel.posRepository, activity) {
                        // launchOnMain takes the fragment and a block that passes the result of
                        // ToGoTableIdCoroutine(fragment).run() to PosSelectionLambda built with
                        // the fragment and 1.
                        app.util2.AppUtils.launchOnMain(fragment) { app.pos.ui.PosSelectionLambda(fragment, 1)(app.receipts.ui.ToGoTableIdCoroutine(fragment).run()) }
                    }
                }
            }
            1 -> {
                if (fragment != null) {
                    // The active POS id travels to TablesFragment as the pos_id argument before
                    // FragmentNavigator.open shows it.
                    val posId = fragment.viewModel.posRepository.getActivePosId()
                    val tablesFragment = TablesFragment()
                    val bundle = Bundle()
                    bundle.putLong("pos_id", posId)
                    tablesFragment.arguments = bundle
                    FragmentNavigator.open(fragment, tablesFragment, 12)
                }
            }
            3 -> {
                // Setting loading to true reaches slot 0 and the POS block, showing the card and
                // hiding expandFab; case 2, from collapseButton, sets it false and reverses that.
                if (detailViewModel != null) {
                    // detailViewModel.loading.value = true
                    postOrSetValue(detailViewModel.loading, true)
                }
            }
            2 -> {
                if (detailViewModel != null) {
                    // detailViewModel.loading.value = false
                    postOrSetValue(detailViewModel.loading, false)
                }
            }
            4 -> {
                if (fragment != null) {
                    val dialog = MessagesDialogFragment()
                    dialog.arguments = Bundle()
                    // The dialog is shown through the host's childFragmentManager, so it is
                    // managed by the fragment rather than by the activity.
                    LifecycleBinder.bindFragment(dialog, fragment)
                    dialog.show(fragment.childFragmentManager, "app_messages")
                }
            }
        }
    }
}
