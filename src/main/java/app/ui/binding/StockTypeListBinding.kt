/*
 * Binds a searchable list of stock types. It reads the items and query LiveData from a
 * PosViewModel handler, filters the items by the query, and passes the result and the handler's
 * adapter to RecyclerViewBinder; emptyText is shown when the item list is empty. Both LiveData are
 * registered as observed slots, so their changes return through onFieldChange as dirty bits and
 * trigger another executeBindings pass.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.stock.PosViewModel
import app.restaurant.stock.StockTypeAdapter
import app.ui.RecyclerViewBinder
import app.util2.LatinTransliterator
import app.util2.setVisibleOrGone
import mk.ebar.management.data.model.StockType

class StockTypeListBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RecyclerHandlerBindingBase(component, root, bindings[1] as RecyclerView) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null))

    /**
     * Bits: 1 means the items LiveData changed, 2 the query LiveData, 4 the handler, and 8 is a
     * full refresh. The invalidateAll call in init replaces the starting value of -1 with 8.
     */
    var dirtyFlags: Long = -1L

    val emptyText: TextView

    init {
        (bindings[0] as ConstraintLayout).tag = null
        emptyText = bindings[2] as TextView
        emptyText.tag = null
        recyclerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }

    /**
     * Slot 0 holds the items and is delegated to onChangeItems; slot 1 holds the query and sets
     * bit 2. Only fieldId 0 counts as a change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                        return true
                    }
                }
            }
            return false
        }
        return onChangeItems(fieldId)
    }

    /**
     * Variable 13 is the handler; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (13 == variableId) {
            setHandler(variable as PosViewModel?)
            return true
        }
        return false
    }

    override fun setHandler(posViewModel: PosViewModel?) {
        handler = posViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 4L }
        notifyPropertyChanged(13)
        requestRebind()
    }

    fun onChangeItems(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Masks: 0xf (any bit) refilters and rebinds the list, and 0xd (items, handler or full
     * refresh) updates emptyText. A change to the query alone (flags 2) therefore leaves emptyText
     * as it was.
     */
    override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val handler = this.handler
        val changedFlags = 0xfL and flags
        var isEmpty = false
        var adapter: StockTypeAdapter? = null
        var list: List<StockType>? = null
        if (changedFlags != 0L) {
            adapter = handler?.adapter
            val items = handler?.items
            val query = handler?.query
            // Registering slots 0 and 1 makes later emissions of items and query reach
            // onFieldChange; with a null handler, null is registered.
            updateLiveDataRegistration(0, items)
            updateLiveDataRegistration(1, query)
            list = items?.value
            val queryText = query?.value
            // isEmpty comes from the unfiltered list, so a query that matches nothing does not
            // show emptyText.
            isEmpty = if ((flags and 0xdL) != 0L && list != null) list.isEmpty() else false
            if (handler != null) {
                // When a handler is set, its query LiveData must hold a value, or the !! throws.
                queryText!!
                // Match the query as typed or transliterated to Latin
                if (queryText.trim().length == 0) {
                    // A blank query keeps the whole list, and a null list becomes an empty one.
                    // For example, a query of two spaces trims to length 0 and filters nothing.
                    if (list == null) {
                        list = emptyList()
                    }
                } else {
                    // The query is transliterated once. Each item's name is then tried first as
                    // typed and then in its Latin form, and it is kept if either form contains the
                    // query.
                    val latinQuery = LatinTransliterator.toLatin(queryText)
                    if (list != null) {
                        val filtered = ArrayList<StockType>()
                        for (stockType in list) {
                            // Both checks pass true for ignoreCase, so matching is
                            // case-insensitive.
                            if (!stockType.localizedName.contains(queryText, true) &&
                                !LatinTransliterator.toLatin(stockType.localizedName).contains(latinQuery, true)
                            ) {
                                continue
                            }
                            filtered.add(stockType)
                        }
                        list = filtered
                    } else {
                        list = emptyList()
                    }
                }
            } else {
                // Without a handler, the recycler is given a null list.
                list = null
            }
        }
        if ((flags and 0xdL) != 0L) {
            setVisibleOrGone(emptyText, isEmpty)
        }
        if (changedFlags != 0L) {
            // Runs on any change, including query-only changes, passing the filtered list and the
            // handler's adapter, or null for either.
            RecyclerViewBinder.setupRecyclerView(recyclerView, list, adapter, null, null)
        }
    }
}
