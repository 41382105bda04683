/*
 * Binds a customer search screen: a text field, two image buttons, a multi-state button and a
 * customer list are fed from a CustomerListModel (searchHandler) and a CustomerPickerDialog2
 * (listHandler). Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then redraws just the
 * views whose inputs changed. The list is the model's customers filtered by the current query, the
 * multi-state button's options follow the loading flag, and clicks arrive through two
 * ClickCallback instances routed by id to _internalCallbackOnClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.pos.ui.CustomerListModel
import app.pos.ui.CustomerPickerDialog2
import app.pos.ui.SelectionDialog
import app.ui.RecyclerViewBinder
import app.util2.LatinTransliterator
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import callback.ClickCallback
import androidx.databinding.InverseBindingListener as ChangeListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.Customer
import mk.ebar.management.data.model.Pos
import mk.ebar.management.ui.views.MultiStateTextButton

/**
 * os holds the seven mapped views; slots 0 and 6 (the root ConstraintLayout and the view
 * registered under R.id.menuDivider) are not passed to the superclass.
 */
class CustomerSearchBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SearchableListBinding(
    bindingComponent, view,
    os[2] as EditText?,
    os[4] as ImageButton?,
    os[1] as ImageButton?,
    os[3] as MultiStateTextButton?,
    os[5] as RecyclerView?
), ClickCallback.Listener {

    /**
     * mapBindings walks the inflated view tree to fill a seven-slot array, using VIEW_INDEXES for
     * views found by id, and hands that array to the private constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_INDEXES)
    )

    /**
     * View-to-model half of the two-way text binding: each edit in searchEdit is copied into
     * searchQuery, whose change then sets bit 1 and re-filters the list. Does nothing while no
     * view model is set.
     */
    inner class SearchTextCallback : ChangeListener {
        override fun onChange() {
            val searchText = TextBindingAdapters.getTextString(searchEdit)
            searchHandler?.searchQuery?.setValue(searchText)
        }
    }

    val mSearchEditandroidTextAttrChanged = SearchTextCallback()
    val mCallback2: ClickCallback
    val mCallback1: ClickCallback
    /**
     * Bits: 1 searchQuery, 2 isLoading, 4 customerList, 8 listHandler, 16 view model, 32 full
     * rebind. Starts at -1 (every bit), but init replaces it with 32.
     */
    var mDirtyFlags = -1L

    init {
        searchEdit.setTag(null)
        clearButton.setTag(null)
        submitButton.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        stateButton.setTag(null)
        itemList.setTag(null)
        val view2 = os[6] as TextView?
        setRootTag(view)
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        // Both callbacks must exist before this, because the full rebind it schedules attaches
        // them as click listeners.
        invalidateAll()
    }

    /**
     * Id 1 dismisses the picker dialog. Id 2 builds a SelectionDialog for the current Pos's
     * restaurant, passing true when customerType is 0; it does nothing unless customerType holds
     * an Int and the order view model has a Pos.
     */
    override fun _internalCallbackOnClick(i: Int, view: View) {
        when (i) {
            1 -> {
                listHandler?.dismiss()
            }
            2 -> {
                (searchHandler?.customerType?.value as Int?)?.let {
                    val pos = searchHandler?.orderViewModel?.pos?.value as Pos?
                    if (pos != null)
                        SelectionDialog(root.context, pos.restaurantId, it == 0, null)
                }
            }
        }
    }

    override fun executeBindings() {
        var long: Long = 0
        var list2: List<Customer>? = null
        var charSequence: String? = null
        var list: List<String>? = null
        // Snapshot and clear under the lock, so changes that arrive while views update set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            long = mDirtyFlags
            mDirtyFlags = 0
        }
        // 61 = 32|16|8|4|1, meaning any change to query, customers, listHandler or view model. The
        // adapter is fetched only then and is used only under the same mask.
        val adapter = if (long and 61L != 0L && listHandler != null)
            listHandler?.backCallback else null
        if (long and 63L != 0L) {
            if (long and 61L != 0L) {
                val text = searchHandler?.searchQuery
                val customers = searchHandler?.customerList
                // Registering slots 0 and 2 routes later changes of these LiveData objects to
                // onFieldChange, which sets bits 1 and 4.
                updateLiveDataRegistration(0, text)
                updateLiveDataRegistration(2, customers)
                charSequence = text?.value as String?
                if (searchHandler != null) {
                    // A null customer value becomes an empty list, and a null or empty query keeps
                    // every customer. Word starts are matched case-sensitively: for a two-word
                    // name, a query that begins the second word keeps the customer, while one
                    // found only inside a word drops it.
                    list2 = customers?.value as List<Customer>? ?: listOf()
                    if (!charSequence.isNullOrEmpty()) {
                        // keep customers with a name word starting with the transliterated query
                        list2 = list2.filter { item ->
                            LatinTransliterator.toLatin(item.localName).split(" ")
                                .any { it.startsWith(LatinTransliterator.toLatin(charSequence!!)) }
                        }
                    }
                } else {
                    list2 = null
                }
            } else {
                list2 = null
            }
            // 50 = 32|16|2. When isLoading is true (null unboxes to false), only the second entry
            // of array_short is offered, so the array needs at least two entries; otherwise all
            // entries are offered.
            if (long and 50L != 0L) {
                val bool = searchHandler?.isLoading
                updateLiveDataRegistration(1, bool)
                val z = ViewDataBinding.safeUnbox(bool?.value as Boolean?)
                if (searchHandler != null) {
                    list = if (z) root.context.resources.getStringArray(R.array.array_short).toList().subList(1, 2)
                    else root.context.resources.getStringArray(R.array.array_short).toList()
                }
            }
        }
        // 49 = 32|16|1 is a subset of 61, so charSequence has been read from the model whenever
        // this runs.
        if (long and 49L != 0L) {
            TextBindingAdapters.setText(searchEdit, charSequence)
        }
        // bit 32 is only set on a full rebind: listeners are attached once
        if (long and 32L != 0L) {
            TextBindingAdapters.setTextWatcher(
                searchEdit, null, null, null,
                mSearchEditandroidTextAttrChanged
            )
            clearButton.setOnClickListener(mCallback2)
            submitButton.setOnClickListener(mCallback1)
        }
        if (long and 50L != 0L) {
            // list stays null when no view model is set, which leaves the earlier options in
            // place.
            if (list != null) {
                stateButton.setOptions(0, list)
            }
        }
        if (long and 61L != 0L) {
            RecyclerViewBinder.setupRecyclerView(
                itemList, list2, adapter, null, null
            )
        }
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Overwrites rather than ORs, because bit 32 alone makes every mask in executeBindings match.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        requestRebindInternal()
    }

    /**
     * Maps LiveData slots (0 query, 1 loading, 2 customers) to dirty bits 1, 2 and 4. Only fieldId
     * 0, a change of the whole value, counts, and returning true makes the base class request a
     * rebind.
     */
    override fun  onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSearchText(fieldId)
            }
            1 -> {
                return onChangeListData(fieldId)
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Variable id 14 stores the picker dialog under bit 8, and id 16 goes through setViewModel.
     * Any other id returns false, so this binding does not take it.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (14 == variableId) {
            listHandler = value as CustomerPickerDialog2?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            notifyPropertyChanged(14)
            requestRebindInternal()
            return true
        } else if (16 == variableId) {
            setViewModel(value as CustomerListModel?)
            return true
        }
        return false
    }

    fun onChangeSearchText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Called for slot 1, the isLoading registration, so bit 2 drives the option list.
     */
    fun onChangeListData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Bit 16 is in every update mask, so a new model recomputes the filtered list, the options and
     * the field text.
     */
    fun setViewModel(searchHandler: CustomerListModel?) {
        this.searchHandler = searchHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    companion object {

        /**
         * menuDivider is the only view located by id; it fills slot 6 of the mapped array.
         */
        val VIEW_INDEXES = SparseIntArray()

        init {
            VIEW_INDEXES.put(R.id.menuDivider, 6)
        }
    }
}
