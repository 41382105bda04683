/*
 * Binds a sales-report dialog: it shows a date label, a progress bar and a grid of report rows
 * from a DashboardViewModel, and it connects the date, export and close buttons to click
 * callbacks. The PrintDialog and the view model are set through setVariable. Four LiveData of the
 * view model report changes through onFieldChange, and each of these paths only adds a bit to
 * dirtyFlags and requests a rebind. executeBindings clears the flags under the lock and updates
 * each view whose mask matches. Clicks come back through _internalCallbackOnClick, which chooses
 * its action by source id.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import app.pos.ui.DashboardViewModel
import app.pos.ui.PrintDialog
import app.pos.ui.PrintJob
import app.pos.ui.PrintReportDialog
import app.pos.ui.SectionSpanLookup
import app.pos.ui.ServerStarter
import app.ui.RecyclerViewBinder
import app.util2.AppUtils
import app.util2.setTextOrEmpty
import app.util2.setVisibleOrGone
import kotlin.math.ceil

class SalesReportBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : RecyclerButtonBinding(view, bindings[1] as Button, bindings[5] as RecyclerView, component),
    ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private var itemViewModel
        get() = printDialog
        set(value) { printDialog = value }

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEW_INDEXES))

    /**
     * Bits: 1 label, 2 loading, 4 showEmpty, 8 range data, 0x10 print dialog, 0x20 view model,
     * 0x40 full refresh. Bits 0x80 and 0x100 are only added inside executeBindings, to record
     * which loading branch was taken.
     */
    var dirtyFlags: Long = -1L
    val exportButton: ImageButton
    val progressBar: ProgressBar
    val closeButton: ImageButton
    val closeCallback: ClickCallback
    val dateCallback: ClickCallback
    val printCallback: ClickCallback

    init {
        (bindings[0] as ConstraintLayout).tag = null
        exportButton = bindings[2] as ImageButton
        exportButton.tag = null
        progressBar = bindings[3] as ProgressBar
        progressBar.tag = null
        closeButton = bindings[4] as ImageButton
        closeButton.tag = null
        recyclerView.tag = null
        button.tag = null
        setRootTag(view)
        // These are the source ids that _internalCallbackOnClick switches on: 3 for close, 1 for
        // the date button, 2 for export.
        closeCallback = ClickCallback(this, 3)
        dateCallback = ClickCallback(this, 1)
        printCallback = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            // Opens a report dialog for the current start-of-day value. Nothing happens when the
            // view model or its startOfDay LiveData is null.
            1 -> {
                val viewModel: DashboardViewModel? = this.viewModel
                if (viewModel != null) {
                    val startOfDay = viewModel.startOfDay
                    if (startOfDay != null) {
                        val day = startOfDay.value
                        val context = root.context
                        PrintReportDialog(context, false, day!!, ServerStarter(viewModel, 0))
                    }
                }
            }
            // Needs both the dialog and the view model. It sets showEmpty on the dialog's own view
            // model to true, then launches the print job with the rows from chartData under a
            // fixed key.
            2 -> {
                val dialog: PrintDialog? = itemViewModel
                val viewModel: DashboardViewModel? = this.viewModel
                if (dialog != null && viewModel != null) {
                    val chartData = viewModel.chartData
                    if (chartData != null) {
                        val items = chartData.value!!
                        dialog.viewModelLazy.value.showEmpty.value = true
                        AppUtils.launchInLifecycle(
                            dialog,
                            "print_product_sells_report",
                            PrintJob(dialog, items, null)
                        )
                    }
                }
            }
            // Closing dismisses the PrintDialog if one is set, and otherwise does nothing.
            3 -> itemViewModel?.dismiss()
        }
    }

    override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val dialog: PrintDialog? = itemViewModel
        val viewModel: DashboardViewModel? = this.viewModel
        // Mask 0x78 includes the dialog bit, because the adapter's listener is taken from the
        // dialog.
        val listener = if ((flags and 0x78L) != 0L && dialog != null) dialog.listener else null
        var spanCount = 1
        var label: String? = null
        var notLoading = false
        var showEmptyData: LiveData<Boolean>? = null
        var items: List<*>? = null
        var clickable = false
        var showEmptyValue: Boolean? = null
        if ((flags and 0x7fL) != 0L) {
            // Mask 0x61 means the label, the view model or a full refresh.
            if ((flags and 0x61L) != 0L) {
                val labelData = viewModel?.startOfDayLabel
                updateLiveDataRegistration(0, labelData)
                label = labelData?.value
            }
            // Mask 0x66 also includes the showEmpty bit, because enabling export below depends on
            // both loading and showEmpty.
            if ((flags and 0x66L) != 0L) {
                val loadingData = viewModel?.isLoading
                updateLiveDataRegistration(1, loadingData)
                val loading = safeUnbox(loadingData?.value)
                notLoading = !loading
                // 0x100 means the print state still has to be read below
                flags = if (!loading) flags or 0x100L else flags or 0x80L
                // Export is clickable only when not loading. Mask 0x62 leaves out a change that
                // comes from showEmpty alone.
                clickable = (flags and 0x62L) != 0L && notLoading
            }
            if ((flags and 0x64L) != 0L) {
                showEmptyData = viewModel?.showEmpty
                updateLiveDataRegistration(2, showEmptyData)
                showEmptyValue = showEmptyData?.value
            }
            // The range data feeds both the grid layout and the adapter further down.
            if ((flags and 0x78L) != 0L) {
                val rangeData = viewModel?.rangeData
                updateLiveDataRegistration(3, rangeData)
                items = rangeData?.value as List<*>?
            }
        }
        var notPrinting = false
        // showEmpty is read again for the export button only when loading is false. If it was
        // already read above, the same slot 2 registration is simply renewed.
        if ((flags and 0x100L) != 0L) {
            if (viewModel != null) {
                showEmptyData = viewModel.showEmpty
            }
            updateLiveDataRegistration(2, showEmptyData)
            if (showEmptyData != null) {
                showEmptyValue = showEmptyData.value
            }
            notPrinting = !safeUnbox(showEmptyValue)
        }
        val loadingFlags = flags and 0x66L
        // Export is enabled only when loading is false and showEmpty is false. Example: loading
        // false and showEmpty true adds 0x100, notPrinting becomes false, and export is disabled.
        // Loading true means notLoading is false, so export is disabled whatever showEmpty holds.
        val exportEnabled = if (loadingFlags != 0L && notLoading) notPrinting else false
        if (loadingFlags != 0L) {
            exportButton.isEnabled = exportEnabled
        }
        if ((flags and 0x62L) != 0L) {
            ViewBindingAdapter.setOnClick(exportButton, printCallback, clickable)
            recyclerView.isEnabled = clickable
        }
        if ((flags and 0x64L) != 0L) {
            setVisibleOrGone(progressBar, showEmptyValue)
        }
        // Click listeners are attached only on a full refresh, because these callbacks are created
        // once in init.
        if ((flags and 0x40L) != 0L) {
            closeButton.setOnClickListener(closeCallback)
            button.setOnClickListener(dateCallback)
        }
        if ((flags and 0x68L) != 0L) {
            val view: RecyclerView = recyclerView
            // The grid setup is skipped when the list is null or empty, and the layout manager is
            // then left as it was.
            if (items != null && items.isNotEmpty()) {
                // One column per item width, at least one
                val itemWidth = view.context.resources.getDimensionPixelSize(2131166051)
                // Example: a measured width of 1000 px with an item width of 300 px gives
                // ceil(3.33) = 4 columns. Before the view is measured, the width is 0, so columns
                // is 0 and the span count stays 1.
                val columns = ceil(view.measuredWidth.toDouble() / itemWidth).toInt()
                if (columns >= 1) {
                    spanCount = columns
                }
                // An existing GridLayoutManager is reused. Otherwise a new one with this span
                // count is created and installed.
                val manager = view.layoutManager as? GridLayoutManager
                    ?: GridLayoutManager(view.context, spanCount).also { view.layoutManager = it }
                manager.spanCount = spanCount
                // The span lookup receives the same span count and items as the adapter, so each
                // item's span size is computed against the current column count.
                manager.spanSizeLookup = SectionSpanLookup(spanCount, items)
            }
        }
        if ((flags and 0x78L) != 0L) {
            RecyclerViewBinder.setupRecyclerView(recyclerView, items, listener, null, null)
        }
        if ((flags and 0x61L) != 0L) {
            setTextOrEmpty(button, label)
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
            // Bit 0x40 alone matches every mask in executeBindings, so a full refresh reapplies
            // everything.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Local ids follow the registration slots: 0 label, 1 loading, 2 showEmpty, 3 range data. Only
     * field id 0 marks a change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStartOfDayLabel(fieldId)
            1 -> return onChangeIsLoading(fieldId)
            2 -> return onChangeShowEmpty(fieldId)
            3 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 14 is the print dialog and sets bit 0x10. Id 16 is the view model and sets bit 0x20
        // through setViewModel.
        if (variableId == 14) {
            itemViewModel = variable as PrintDialog?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(14)
            requestRebind()
            return true
        }
        if (variableId == 16) {
            setViewModel(variable as DashboardViewModel?)
            return true
        }
        return false
    }

    fun onChangeStartOfDayLabel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    fun onChangeIsLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeShowEmpty(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun setViewModel(viewModel: DashboardViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    companion object {
        @JvmField
        val VIEW_INDEXES: SparseIntArray = SparseIntArray().apply {
            put(2131427800, 6)
            put(2131428336, 7)
        }
    }
}
