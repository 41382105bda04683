/*
 * Binds a restaurant menu list layout to a RestaurantMenuFragment. It observes the fragment's
 * menus and searchQuery LiveData, filters the menus by the query, and hands the result and the
 * fragment's adapter to setupRecyclerView. It also shows or hides an empty-state label. Changes
 * set bits in dirtyFlags under a lock (1 menus, 2 query, 4 fragment, 8 full refresh), and
 * executeBindings() clears them and updates only what those bits cover.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.production.RestaurantMenuAdapter
import app.production.RestaurantMenuFragment
import app.ui.RecyclerViewBinder
import app.util2.LatinTransliterator
import app.util2.ViewBindingsKt
import mk.ebar.management.data.model.RestaurantMenu

class MenuListBinding private constructor(component: androidx.databinding.DataBindingComponent?, view: View, bindings: Array<Any?>) :
    MenuListBindingBase(component, view, bindings[1] as RecyclerView) {

    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view, bindings(component, view))

    val emptyLabel: TextView
    var dirtyFlags: Long = -1L

    /**
     * Called for local field 0, the menus LiveData; only fieldId 0 sets bit 1.
     */
    fun onChangeItemsField(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 8, which lies in both the 0xf and 0xd masks, so the next pass refreshes both the
     * label and the list.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebindInternal()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (13 != variableId) return false
        setFragment(variable as RestaurantMenuFragment?)
        return true
    }

    /**
     * Bit 4 is in both masks, so a new fragment re-registers its LiveData and redraws both views.
     */
    override fun setFragment(
        fragment: RestaurantMenuFragment?
    ) {
        mFragment = fragment

        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(13)
        requestRebindInternal()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItemsField(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so updates arriving mid-pass are kept for
     * the next one.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val fragment = mFragment
        val changed = 0xfL and dirtyFlags
        var isEmpty = false
        var menuAdapter: RestaurantMenuAdapter? = null
        var filtered: List<RestaurantMenu>? = null
        if (changed != 0L) {
            val items: androidx.lifecycle.LiveData<List<RestaurantMenu>>?
            val searchQuery: androidx.lifecycle.LiveData<*>?
            if (fragment != null) {
                menuAdapter = fragment.adapter
                items = fragment.menus
                searchQuery = fragment.searchQuery
            } else {
                items = null
                searchQuery = null
            }
            // Registering null when there is no fragment drops the observation of the previous
            // fragment's LiveData.
            updateLiveDataRegistration(0, items)
            updateLiveDataRegistration(1, searchQuery)
            // isEmpty follows the unfiltered menus and is computed only for bits 1, 4 or 8. A
            // query-only change (flags 2, where 2 and 0xd = 0) refilters the list but leaves the
            // label untouched.
            val menus = items?.value
            val query = searchQuery?.value as String?
            isEmpty = if ((dirtyFlags and 0xdL) != 0L && menus != null) menus.isEmpty() else false
            // Without a fragment, filtered and menuAdapter stay null and reach setupRecyclerView
            // as null. With a fragment but no menus yet, the list is empty. An empty query keeps
            // every item.
            if (fragment != null) {
                val normalizedQuery = LatinTransliterator.toLatin(query!!)
                // Matches the query against both the original and the transliterated menu name.
                filtered = if (menus != null) {
                    menus.filter { item: RestaurantMenu ->
                        query.isEmpty() ||
                            item.localizedName.contains(query, true) ||
                            LatinTransliterator.toLatin(item.localizedName).contains(
                                normalizedQuery,
                                true
                            )
                    }
                } else {
                    emptyList()
                }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewBindingsKt.setVisibleOrGone(emptyLabel, isEmpty)
        }
        if (changed != 0L) {
            RecyclerViewBinder.setupRecyclerView(recyclerView, filtered, menuAdapter, null, null)
        }
    }

    companion object {
        private fun bindings(
            component: androidx.databinding.DataBindingComponent?,
            view: View
        ): Array<Any?> {
            // Three slots: 0 is the root, 1 the RecyclerView and 2 the empty label. No ID map is
            // passed, so all three are found by tag.
            return androidx.databinding.ViewDataBinding.mapBindings(
                component,
                view,
                3,
                null, null
            )
        }
    }

    /**
     * Clears the binding tags on the root, label and RecyclerView, then calls invalidateAll() to
     * schedule the first pass.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        emptyLabel = bindings[2] as TextView
        emptyLabel.tag = null
        recyclerView.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
