/*
 * Binds a customer search dialog's layout to a ReceiptCustomerDialogFragment. It shows the
 * fragment's customers in a list, narrowed by the text typed into the search input, and sends two
 * button taps back to the fragment. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings() then swaps the flags to zero under the lock
 * and updates only the views whose bits were set. The search text flows both ways:
 * searchTextCallback writes typed text into the fragment's searchText LiveData, and that change
 * re-runs the filter and writes the value back into the input.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pos.ui.CustomerAdapter
import app.pos.ui.ReceiptCustomerDialogFragment
import app.pos.ui.SelectionDialog
import app.ui.RecyclerViewBinder
import app.util2.LatinTransliterator
import callback.ClickCallback
import mk.ebar.management.R
import mk.ebar.management.data.model.Customer
import mk.ebar.management.ui.views.MultiStateTextButton

/**
 * mapBindings() returns seven view slots, and slots 2, 3, 1, 6 and 4 are handed to the base class
 * as the input, the two buttons, the label button and the list.
 */
class CustomerSearchBinding3 private constructor(
    component: androidx.databinding.DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : AbstractSearchBarBinding(
    component, view, bindings[2] as EditText, bindings[3] as ImageButton,
    bindings[1] as ImageButton, bindings[6] as MultiStateTextButton,
    bindings[4] as RecyclerView
), ClickCallback.Listener {
    val searchClickListener: ClickCallback
    val closeClickListener: ClickCallback
    /**
     * Typed text goes to searchState.searchText, and the 0xe branch in executeBindings() writes that value back
     * into the input.
     */
    val searchTextCallback: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput)
            val searchText = searchState?.searchText

            // If no searchState is set, or it has no searchText, the typed text is dropped.
            searchText?.setValue(text)
        }
    }
    /**
     * Bits: 0x1 customers data, 0x2 searchText data, 0x4 searchState, 0x8 first bind. All bits are
     * set until invalidateAll() runs.
     */
    var mDirtyFlags: Long = -1L
    constructor(
        component: androidx.databinding.DataBindingComponent?, view: View
    ) : this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    init {
        val viewSearch = bindings[5] as TextView

        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        searchInput.setTag(null)
        clearButton.setTag(null)
        submitButton.setTag(null)
        itemList.setTag(null)
        setRootTag(view)
        // clearButton is given id 2 and submitButton id 1 in executeBindings(); _internalCallbackOnClick decides
        // what each id does.
        closeClickListener = ClickCallback(this, 1)
        searchClickListener = ClickCallback(this, 2)
        // Bit 8 alone passes both the 0xf and the 0xe tests, so the first executeBindings() wires
        // the listeners and binds all state already set.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing drops every other bit, including the initial -1.
            mDirtyFlags = 8L
        }
        requestRebindInternal()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 13 is accepted; any other id leaves the state untouched and returns
        // false.
        if (13 == variableId) {
            setSearchState(variable as ReceiptCustomerDialogFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setSearchState(receiptCustomerDialogFragment: ReceiptCustomerDialogFragment?) {
        this.searchState = receiptCustomerDialogFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(13)
        requestRebindInternal()
    }

    /**
     * Called from onFieldChange() with the LiveData's field id. Only 0 marks the customers list
     * dirty (bit 0x1); any other id returns false and leaves the flags unchanged.
     */
    fun onLiveDataChanged(localFieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Local field 0 is the customers data and 1 is the searchText data, matching the updateLiveDataRegistration() slots in
     * executeBindings().
     */
    override fun onFieldChange(localFieldId: Int, temp: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                return onLiveDataChanged(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            else -> false
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val searchState = this.searchState
        var string: String? = null
        var customer: List<Customer>? = null
        var receiptCustomerSearchListener: CustomerAdapter? = null
        // Any bit in 0xf (customers, searchText, searchState or first bind) re-reads the adapter,
        // re-registers both LiveData slots and rebuilds the filtered list.
        if (dirtyFlags and 0xfL != 0L) {
            receiptCustomerSearchListener = searchState?.customerSearchListener
            val customers = searchState?.customers
            val searchText = searchState?.searchText
            // These slot numbers must match the localFieldId cases in onFieldChange().
            updateLiveDataRegistration(0, customers)
            updateLiveDataRegistration(1, searchText)
            val queryValue = customers?.value as List<Customer>?
            string = searchText?.value as String?
            customer = if (searchState != null) {
                val query = string
                if (queryValue == null) {
                    emptyList()
                } else if (query != null && query.isNotEmpty()) {
                    val latin = LatinTransliterator.toLatin(query)
                    // A customer matches when any word of its transliterated localName or info,
                    // split on single spaces, contains the transliterated query, compared
                    // case-sensitively. For example, the name "ab cd" matches the query "c"
                    // through the word "cd", but the query "b c" matches neither word.
                    queryValue.filter { customer ->
                        LatinTransliterator.toLatin(customer.localName).split(" ").any {
                            it.contains(latin, false)
                        } || LatinTransliterator.toLatin(customer.info).split(" ").any {
                            it.contains(latin, false)
                        }
                    }
                } else {
                    queryValue
                }
            } else {
                null
            }
        }
        // 0xe is a subset of 0xf, so string is already computed here. A change to the customers
        // list alone (0x1) leaves the input untouched.
        if (dirtyFlags and 0xeL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(searchInput, string)
        }
        // Listeners are wired only on the first bind (0x8); later rebinds keep them.
        if (dirtyFlags and 8L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.d(searchInput, searchTextCallback)
            clearButton.setOnClickListener(searchClickListener)
            submitButton.setOnClickListener(closeClickListener)
        }
        if (dirtyFlags and 0xfL != 0L) {
            RecyclerViewBinder.bindItems(itemList, customer, receiptCustomerSearchListener, null, null)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Id 2 (clearButton) does nothing without a searchState. Otherwise isRetail is true
            // only when the options button's position 0 is selected and receiptProfileOnly is
            // false. Whatever customer the callback receives, possibly null, is stored in
            // similarNameCustomer.
            2 -> {
                searchState?.apply {
                    val isRetail = binding.optionsButton.selectedItemPosition == 0 &&
                        !this.receiptProfileOnly
                    val selectCallback = { customer: Customer? ->
                        similarNameCustomer = customer
                    }
                    SelectionDialog(requireContext(), pos.restaurantId, isRetail, selectCallback)
                }
            }

            // Id 1 (submitButton) dismisses the fragment when one is set.
            1 -> {
                searchState?.dismiss()
            }
        }
    }
    companion object {
        val sViewsWithIds : SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.searchBar, 5)
            sViewsWithIds.put(R.id.itemLabel, 6)
        }
    }
}
