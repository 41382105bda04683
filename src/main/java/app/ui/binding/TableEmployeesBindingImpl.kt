/*
 * Binds a table group row: a label showing the group name and a grid RecyclerView listing the
 * group's tables, whose clicks go to the item handler. Setting the handler marks bit 1, setting
 * the TablesGroup marks bit 2, and invalidateAll marks bit 4. executeBindings snapshots and clears
 * those bits, then updates the label or the list. The adapter and grid layout manager are created
 * on the first bind that has both tables and a handler, and are reused afterwards.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tables2.ItemClickForwarder
import app.tables2.TableEmployeesAdapter
import app.tables2.TableEmployeesItemHandler
import app.tables2.TablesGroup
import mk.ebar.management.R
import mk.ebar.management.data.model.TableEmployees

class TableEmployeesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : SimpleTextBinding(bindingComponent, root, bindings[1] as TextView) {

    // The base binding holds these views and variables under other names; these read and write them.
    private val label get() = textView
    /**
     * The click handler, variable id 4, dirty bit 1.
     */
    private var itemModel
        get() = mItemModel
        set(value) { mItemModel = value }
    /**
     * The group shown by this row, variable id 7, dirty bit 2. The setter gets its own JVM name so
     * its accessor does not clash with the public setEmployees(TablesGroup).
     */
    @set:JvmName("assignEmployees") private var employees
        get() = mViewModel
        set(value) { mViewModel = value }
    /**
     * Bits: 1 is the handler, 2 the group and 4 a full rebind. The value is -1 until init's
     * invalidateAll sets 4.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 3, null, null)
    )

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val employees: TablesGroup?
        val tableEmployeesItemHandler: TableEmployeesItemHandler?
        var employeesTables: List<TableEmployees>? = null
        var employeesGroup: String? = null
        var recyclerViewAdapterIsReleased: Boolean
        var recyclerViewAdapter: TableEmployeesAdapter?
        tableEmployeesItemHandler = itemModel
        employees = this.employees
        // 7 is every bit, since the list depends on both the group and the handler.
        if (dirtyFlags and 0x7L != 0L) {
            if (employees != null) {
                // read employees.tables
                employeesTables = employees.tables
            }
            // 6 is bits 2 and 4, so a change of the handler alone never rereads the group name.
            if (dirtyFlags and 0x6L != 0L && employees != null) {
                // read employees.group
                employeesGroup = employees.group
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            // The list is left as it is unless both tables and a handler are present, so a null
            // group keeps whatever the RecyclerView already shows.
            if (employeesTables != null && tableEmployeesItemHandler != null) {
                // An existing adapter is reused unless it is not a TableEmployeesAdapter or
                // reports itself released. A new adapter wraps the current handler in an
                // ItemClickForwarder.
                recyclerViewAdapter = mRecyclerView.adapter as? TableEmployeesAdapter
                // a released adapter is replaced by a new one
                recyclerViewAdapterIsReleased = recyclerViewAdapter?.isReleased == true
                if (recyclerViewAdapterIsReleased) recyclerViewAdapter = null
                if (recyclerViewAdapter == null) {
                    val tableEmployeesAdapter: TableEmployeesAdapter = TableEmployeesAdapter(ItemClickForwarder(tableEmployeesItemHandler))
                    recyclerViewAdapter = tableEmployeesAdapter
                    mRecyclerView.adapter = tableEmployeesAdapter
                }
                recyclerViewAdapter.replaceItems(employeesTables)
                // The layout manager is set only once. Its column count is screen width divided by
                // the column width dimension, using integer division; for example, 1080 px over
                // 320 px gives 3 columns.
                if (mRecyclerView.layoutManager == null) {
                    val recyclerViewResources = mRecyclerView.resources
                    val columnCount = recyclerViewResources.displayMetrics.widthPixels / recyclerViewResources.getDimensionPixelSize(R.dimen.table_column_width)
                    val recyclerViewContext = mRecyclerView.context
                    val recyclerViewLayoutManager = GridLayoutManager(recyclerViewContext, columnCount)
                    mRecyclerView.layoutManager = recyclerViewLayoutManager
                }
            }
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(label, employeesGroup)
        }
    }

    /**
     * Only bit 4 is set, and both masks include it, so the next pass refreshes both the label and
     * the list.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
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

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int,
    ): Boolean {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Variable id 4 is stored inline with bit 1, id 7 goes through setEmployees, and any other
        // id returns false.
        if (4 == variableId) {
            itemModel = value as TableEmployeesItemHandler?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (7 == variableId) {
            setEmployees(value as TablesGroup?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setEmployees(employees: TablesGroup?) {
        this.employees = employees
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    val mRecyclerView: RecyclerView

    /**
     * Of the 3 mapped slots, 0 is the root, 1 the label and 2 the list; each tag used for mapping
     * is cleared before the first full bind is scheduled.
     */
    init {
        (bindings[0] as LinearLayout).setTag(null)
        mRecyclerView = bindings[2] as RecyclerView
        mRecyclerView.setTag(null)
        label.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
