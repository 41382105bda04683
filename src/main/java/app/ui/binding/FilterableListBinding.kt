/*
 * Binds an icon picker's search field and icon list to an IconPickerViewModel and an
 * IconPickerDialog. The view model's searchText and icons LiveData are registered in slots 0 and
 * 1. Their changes, like the two variable setters, OR bits into mDirtyFlags and request a rebind.
 * executeBindings() then filters the icons by the search text and hands them, with the dialog's
 * iconAdapter, to the list. Typed text returns to searchText through FilterTextWatcher.
 */
package app.ui.binding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.menu.editor.IconItem
import app.menu.editor.IconItemAdapter
import app.menu.editor.IconPickerDialog
import app.menu.editor.IconPickerViewModel
import app.ui.RecyclerViewBinder
import java.util.Locale

/**
 * The views arrive ready-made, and the constructor does not call invalidateAll(). Nothing is
 * pending until a setter or invalidateAll() sets a bit.
 */
class FilterableListBinding(
    component: androidx.databinding.DataBindingComponent?,
    view: View,
    editText: EditText,
    recyclerView: RecyclerView
) : AbstractEditTextListBinding(component, view, editText, recyclerView) {
    @JvmField var filterWatcher: FilterTextWatcher? = null
    /**
     * Bits: 0x1 searchText data, 0x2 icons data, 0x4 searchHandler, 0x8 view model, 0x10 first
     * bind (set by invalidateAll()).
     */
    @JvmField var mDirtyFlags: Long = 0L

    /**
     * Reads the current input text and writes it into the view model's searchText; with no view
     * model set, the text is dropped.
     */
    class FilterTextWatcher(val binding: FilterableListBinding)
        : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.searchInput)
            val viewModel = binding.searchViewModel

            viewModel?.searchText?.setValue(searchText)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val onScreenContext = searchHandler
        val uniqueItems = this.searchViewModel
        var filterState: String? = null
        var icons: List<IconItem>? = null
        var iconAdapter: IconItemAdapter? = null

        // 0x1F is every bit, so any change re-reads the adapter, re-registers both LiveData slots
        // and rebuilds the filtered list.
        if (0x1FL and dirtyFlags != 0L) {
            iconAdapter = onScreenContext?.iconAdapter
            val filterText = uniqueItems?.searchText
            val iconLiveData = uniqueItems?.icons
            // Slots 0 and 1 must match the localFieldId cases in onFieldChange().
            updateLiveDataRegistration(0, filterText)
            updateLiveDataRegistration(1, iconLiveData)
            filterState = filterText?.value as String?
            val items = iconLiveData?.value as List<IconItem>?

            icons = if (uniqueItems != null) {
                // Once a view model is set, its searchText must hold a non-null string for the !!
                // to pass. A null icons value gives an empty list, and an empty filter passes
                // every icon through.
                val filter: String = filterState!!
                if (items == null) {
                    emptyList()
                } else if (filter.isNotEmpty()) {
                    val locale = Locale.getDefault()
                    // Only the filter is lowercased, using the default locale, and terms are
                    // compared case-sensitively. So "Cof" becomes "cof" and matches the term
                    // "coffee" but not "Coffee".
                    val matches = filter.lowercase(locale)
                    items.filter { iconItem ->
                        iconItem.iconSpec.allTerms.any { term ->
                            term.contains(matches, false)
                        }
                    }
                } else {
                    items
                }
            } else {
                null
            }
        }

        // 0x19 covers searchText, view model and first bind, so icon or handler changes leave the
        // input text as it is.
        if (0x19L and dirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(searchInput, filterState)
        }

        // filterWatcher is passed to d only on the first bind (0x10).
        if (0x10L and dirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.d(searchInput, filterWatcher)
        }

        if (0x1FL and dirtyFlags != 0L) {
            RecyclerViewBinder.bindItems(itemList, icons, iconAdapter, null, null)
        }
    }

    /**
     * Bit 0x8 falls inside both the 0x1F and 0x19 tests, so the list and the input text are both
     * refreshed.
     */
    fun setFilterState(value: IconPickerViewModel?) {
        this.searchViewModel = value

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // Notifies with id 16, the same id that setVariable() routes to this setter.
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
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
            14 -> {
                // Bit 0x4 is only in the 0x1F tests, so a new handler rebinds the list with its
                // adapter but leaves the input text alone.
                this.searchHandler = variable as IconPickerDialog?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(14)
                requestRebindInternal()
            }

            16 -> {
                setFilterState(variable as IconPickerViewModel?)
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Only field id 0 marks searchText dirty; other ids return false and leave the flags
     * unchanged.
     */
    fun onFilterFieldChanged(localFieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Slot 0 is searchText and slot 1 is icons, as registered in executeBindings(); in both, only
     * field id 0 counts as a change.
     */
    override fun onFieldChange(localFieldId: Int, temp: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                return onFilterFieldChanged(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            else -> false
        }
    }

}
