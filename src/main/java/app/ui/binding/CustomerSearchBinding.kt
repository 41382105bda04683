/*
 * Binds a customer search layout to a CustomerPickerDialog: the search text goes two ways with the
 * dialog's searchQuery, and the customer list shown in suggestionList is filtered by that query.
 * Changes arrive through setVariable, bindViewModel, invalidateAll or the LiveData observers in
 * onFieldChange, each of which sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. Clicks on the
 * two buttons come back through ClickCallback ids into _internalCallbackOnClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import mk.ebar.management.data.model.Customer
import app.pos.ui.CustomerAdapter
import app.pos.ui.CustomerPickerDialog
import app.pos.ui.SelectionDialog
import app.ui.RecyclerViewBinder
import app.util2.LatinTransliterator

/**
 * Search customer
 */
class CustomerSearchBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    i: Array<out Any?>,
) : SearchBinding(
    component,
    view,
    i[2] as EditText,
    i[3] as ImageButton,
    i[1] as ImageButton,
    i[4] as RecyclerView,
), ClickCallback.Listener {

    /**
     * mapBindings fills a six-slot array of views; the supertype takes slots 1 to 4 and init tags
     * slot 0.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds),
    )

    /**
     * Maps one view id to slot 5 of the array built by mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply { put(2131428336, 5) }
    }

    // writes the text typed into the search field back to the view model's query
    val searchTextListener = object : InverseBindingListener {
        // The typed text is dropped when there is no view model or it has no searchQuery.
        override fun onChange() {
            val searchInputText = TextViewBindingAdapter.getTextString(searchInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val vmSearchQuery = viewModel.searchQuery
                if (vmSearchQuery != null) {
                    vmSearchQuery.value = searchInputText
                }
            }
        }
    }

    /**
     * Bits: 0x1 customers LiveData, 0x2 searchQuery LiveData, 0x4 view model replaced, 0x8 full
     * invalidate. Starting at -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings.
     */
    var mDirtyFlags: Long = -1
    val openClickListener: ClickCallback
    val dismissClickListener: ClickCallback

    /**
     * Tags are cleared after mapBindings has used them to find the views, and setRootTag ties this
     * binding to the root view.
     */
    init {
        searchInput.tag = null
        clearButton.tag = null
        filterButton.tag = null
        (i[0] as ConstraintLayout).tag = null
        suggestionList.tag = null
        setRootTag(view)
        // listeners
        openClickListener = ClickCallback(this, 2)
        dismissClickListener = ClickCallback(this, 1)
        // Schedules the first full bind.
        invalidateAll()
    }

    /**
     * The field is assigned before the dirty bit, so the rebind reads the new dialog; 13 is the
     * same id that setVariable accepts.
     */
    override fun bindViewModel(viewModel: CustomerPickerDialog?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * Replaces any pending bits with 0x8, which still runs every block because each mask in
     * executeBindings includes 0x8.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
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
        if (13 == variableId) {
            bindViewModel(variable as CustomerPickerDialog?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Local ids 0 and 1 are the slots passed to updateLiveDataRegistration for customers and
     * searchQuery; only fieldId 0, a whole-value change, marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, _o: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCustomers(fieldId)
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

    fun onChangeViewModelCustomers(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Flags are read and zeroed under the lock, so a change made while binding sets new bits for
     * the next pass instead of being lost.
     */
    override fun executeBindings() {
        var vmCustomersValue: List<Customer>? = null
        var vmCustomersObserver: CustomerAdapter? = null
        var vmSearchQueryValue: String? = null
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = viewModel
        if ((dirtyFlags and 0xfL) != 0L) {
            vmCustomersObserver = viewModel?.customersObserver
            val vmCustomers = viewModel?.customersLiveData
            val vmSearchQuery = viewModel?.searchQuery
            // Re-registering on each pass moves the observers to the LiveData of a newly bound
            // dialog.
            updateLiveDataRegistration(0, vmCustomers)
            updateLiveDataRegistration(1, vmSearchQuery)
            vmCustomersValue = vmCustomers?.value
            vmSearchQueryValue = vmSearchQuery?.value

            // A null customer list becomes empty, and an empty or null query keeps every customer;
            // with no dialog the list is null. Matching is case-sensitive: for a transliterated
            // name "maria angel" and query "an", the word "angel" matches, while "Angel" would
            // not.
            if (viewModel != null) {
                if (vmCustomersValue == null) {
                    vmCustomersValue = emptyList()
                } else if (!vmSearchQueryValue.isNullOrEmpty()) {
                    // keep customers having a word of the transliterated name that starts with the transliterated query
                    vmCustomersValue = vmCustomersValue.filter { customer -> LatinTransliterator.toLatin(customer.localName).split(" ").any { it.startsWith(LatinTransliterator.toLatin(vmSearchQueryValue), false) } }
                }
            } else {
                vmCustomersValue = null
            }
        }
        // Mask 0xe leaves out the customers bit, so a list update alone does not rewrite the
        // field; setText also skips identical text, which stops the onChange round trip from
        // looping.
        if ((dirtyFlags and 0xeL) != 0L) {
            TextViewBindingAdapter.setText(searchInput, vmSearchQueryValue)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The watcher and click listeners are attached only on a full invalidate.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchTextListener)
            clearButton.setOnClickListener(openClickListener)
            filterButton.setOnClickListener(dismissClickListener)
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            RecyclerViewBinder.setupRecyclerView(suggestionList, vmCustomersValue, vmCustomersObserver, null, null)
        }
    }

    /**
     * sourceId 1 dismisses the dialog; 2 builds a SelectionDialog from the dialog's context and
     * restaurantId. Both do nothing when no view model is bound.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> viewModel?.dismiss()
            2 -> {
                viewModel?.let { dialog ->
                    SelectionDialog(dialog.context, dialog.restaurantId, true, null)
                }
            }
        }
    }
}
