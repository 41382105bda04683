/*
 * Binds a suggestion list and its empty-state text to an ItemListViewModel of UniqueItem and a
 * GridMenuFragment. The view model's searchQuery and item LiveData are registered in slots 0 and
 * 1. Their changes and the two variable setters OR bits into mDirtyFlags (0x1 query, 0x2 items,
 * 0x4 handler, 0x8 view model, 0x10 first bind) and request a rebind. executeBindings() then
 * filters the items through the view model. It passes them to the list together with the view
 * model's item source adapter and the fragment's child fragment manager.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.ui.GridMenuFragment
import app.restaurant.ui.ItemListViewModel
import app.ui.LifecycleItemAdapter
import app.ui.RecyclerViewBinder
import app.util2.setVisibleOrGone
import mk.ebar.management.data.model.UniqueItem

class SuggestionListBinding private constructor(
    component: androidx.databinding.DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AbstractUniqueItemListBinding(component, view, bindings[1] as RecyclerView) {
    /**
     * Starts with all bits set; the invalidateAll() in init narrows it to the first-bind bit 16.
     */
    var mDirtyFlags: Long = -1L
    val emptyText: TextView

    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view,
        androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, null, null))

    init {
        val emptyTextView = bindings[2] as TextView

        val rootLayout = bindings[0] as FrameLayout
        rootLayout.tag = null
        emptyText = emptyTextView
        emptyText.tag = null
        itemList.tag = null

        setRootTag(view)
        // Bit 16 lies in every mask of executeBindings(), so the first pass fills both the list
        // and the empty text.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebindInternal()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Bit 0x4 is only in the 0x1F tests, so a new handler rebinds the list with its child
            // fragment manager and leaves the empty text alone.
            14 -> {
                itemHandler = variable as GridMenuFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                notifyPropertyChanged(14)
                requestRebindInternal()
            }

            16 -> {
                setItems(variable as ItemListViewModel<UniqueItem>?)
            }

            else -> {
                return false
            }
        }

        return true
    }

    /**
     * Bit 0x8 is in both 0x1F and 0x1A, so the list and the empty text both refresh.
     */
    fun setItems(uniqueItems: ItemListViewModel<UniqueItem>?) {
        this.uniqueItems = uniqueItems
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    /**
     * Only field id 0 marks the query dirty; other ids leave the flags unchanged and return false.
     */
    fun onQueryChanged(localFieldId: Int): Boolean {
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
     * Local field 0 is searchQuery and 1 is itemsLiveData, matching the updateLiveDataRegistration() slots in executeBindings(). Only
     * field id 0 marks a change.
     */
    override fun onFieldChange(localFieldId: Int, searchQuery: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                return onQueryChanged(fieldId)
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
        val fragmentHandler = itemHandler
        val uniqueItems = this.uniqueItems
        var hasNoItems = false
        var fragmentManager: FragmentManager? = null
        var adapter: LifecycleItemAdapter<*>? = null
        var items: List<UniqueItem>? = null
        // Any bit re-reads the fragment manager and adapter, re-registers both LiveData slots and
        // rebuilds the displayed list.
        if (0x1FL and dirtyFlags != 0L) {
            fragmentManager = fragmentHandler?.childFragmentManager
            adapter = uniqueItems?.getItemSource()
            val searchQuery = uniqueItems?.searchQuery
            val itemsLiveData = uniqueItems?.getItemsLiveData()
            updateLiveDataRegistration(0, searchQuery)
            updateLiveDataRegistration(1, itemsLiveData)
            val queryValue = searchQuery?.value as String?
            val suggestions = itemsLiveData?.value as List<UniqueItem>?
            items = if (uniqueItems != null) {
                // Once a view model is set, searchQuery must hold a non-null string for the !! to
                // pass. A null item list gives an empty list, and an empty query shows every item;
                // otherwise filtering is left to the view model's filter().
                val query: String = queryValue!!
                if (suggestions == null) {
                    emptyList()
                } else if (query.isEmpty()) {
                    suggestions
                } else {
                    uniqueItems.filter(query, suggestions)
                }
            } else {
                null
            }
            // hasNoItems comes from the unfiltered suggestions, so a query that matches nothing
            // leaves it false; a null item list also leaves it false.
            if (0x1AL and dirtyFlags != 0L && suggestions != null) {
                hasNoItems = suggestions.isEmpty()
            }
        }
        // 0x1A covers items, view model and first bind, so a query change alone does not touch the
        // empty text.
        if (0x1AL and dirtyFlags != 0L) {
            setVisibleOrGone(emptyText, hasNoItems)
        }
        if (0x1FL and dirtyFlags != 0L) {
            // fragmentManager is null when no handler is set, and items is null when no view model
            // is set.
            RecyclerViewBinder.bindItems(itemList, items, adapter, null, fragmentManager)
        }
    }
}
