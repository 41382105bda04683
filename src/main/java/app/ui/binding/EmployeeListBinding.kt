/*
 * Binds an employee list screen: it reads the employee list and the search query from an
 * EmployeeListFragment view model, keeps the employees whose names match, splits them into role
 * sections and passes that list to the RecyclerView, and it also shows or hides an empty-state
 * text. setViewModel and onFieldChange only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then refreshes only the views
 * that the set bits affect.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.production.EmployeeItem
import app.production.EmployeeListFragment
import app.production.ItemAdapter
import app.production.RoleComparator
import app.production.RoleHeaderItem
import app.ui.RecyclerViewBinder
import app.util2.LatinTransliterator
import app.util2.setVisibleOrGone
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role

class EmployeeListBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : RecyclerItemBinding2(component, view, bindings[1] as RecyclerView) {
    /**
     * Returns the base binding's recyclerView under this name, and every list update here goes
     * through it.
     */
    private val fab get() = recyclerView

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))

    /**
     * Bits: 1 employees changed, 2 search query changed, 4 view model replaced, 8 full refresh.
     * The value starts with all bits set, and init replaces it through invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val emptyText: TextView

    init {
        (bindings[0] as ConstraintLayout).tag = null
        emptyText = bindings[2] as TextView
        emptyText.tag = null
        fab.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are swapped out under the lock, so a change that arrives during binding sets a
        // fresh bit for the next pass and is not lost.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel: EmployeeListFragment? = this.viewModel
        val allFlags = flags and 0xfL
        var isEmpty = false
        var tagHandler: ItemAdapter? = null
        var items: ArrayList<Any>? = null
        if (allFlags != 0L) {
            val employeesData = viewModel?.employeesLiveData
            val searchQueryData = viewModel?.searchQuery
            tagHandler = viewModel?.tagHandler
            // Registering the two LiveData in slots 0 and 1 sends their later changes to
            // onFieldChange with those local ids.
            updateLiveDataRegistration(0, employeesData)
            updateLiveDataRegistration(1, searchQueryData)
            val employees: List<EmployeeProfile>? = employeesData?.value
            val query: String? = searchQueryData?.value
            // Mask 0xd covers bits 1, 4 and 8, so a change to the search query alone (flags 2)
            // leaves the empty text as it is. Emptiness is judged on the whole employee list, not
            // on the filtered matches, and stays false while that list is null.
            isEmpty = if ((flags and 0xdL) != 0L && employees != null) employees.isEmpty() else false
            if (viewModel != null) {
                val searchQuery = query!!
                val normalizedQuery = LatinTransliterator.toLatin(searchQuery)
                // Match the name as typed or in its transliterated form
                val matches: List<EmployeeProfile> = employees?.filter { profile ->
                    searchQuery.isEmpty() ||
                        profile.profile.name.contains(searchQuery, ignoreCase = false) ||
                        LatinTransliterator.toLatin(profile.profile.name)
                            .contains(normalizedQuery, ignoreCase = false)
                } ?: emptyList()
                // Group by role, each group led by a header with the role's name
                val grouped = LinkedHashMap<Role, MutableList<EmployeeProfile>>()
                // The list is sorted first and the map keeps insertion order, so sections follow
                // the sorted list. For example, sorted [A in R1, B in R1, C in R2] gives [header
                // R1, A, B, header R2, C].
                for (profile in matches.sortedWith(RoleComparator<EmployeeProfile>() as Comparator<EmployeeProfile>)) {
                    grouped.getOrPut(profile.employee.role) { ArrayList() }.add(profile)
                }
                val sectioned = ArrayList<Any>()
                for ((role, profiles) in grouped) {
                    sectioned.addAll(
                        listOf<Any>(RoleHeaderItem(role.nameResId)) + profiles.map { EmployeeItem(it) }
                    )
                }
                viewModel.items = sectioned
                items = sectioned
            }
        }
        if ((flags and 0xdL) != 0L) {
            setVisibleOrGone(emptyText, isEmpty)
        }
        if (allFlags != 0L) {
            // This runs on any dirty bit. With no view model, both items and the tag handler are
            // null here.
            RecyclerViewBinder.setupRecyclerView(fab, items, tagHandler, null, null)
        }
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
        synchronized(this) {
            // The flags are replaced, not combined, because bit 8 alone matches every mask in
            // executeBindings.
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the employees LiveData and 1 is the search query. Only field id 0 counts as a
     * change; anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeEmployees(fieldId)
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 13 is handled, and any other id returns false.
        if (variableId == 13) {
            setViewModel(variable as EmployeeListFragment?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: EmployeeListFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    fun onChangeEmployees(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }
}
