/*
 * Binds a PrinterPickerDialog handler to a dialog layout holding a device list, a progress bar and
 * two buttons. setHandler stores the handler and marks bit 4. LiveData changes mark bit 1 for the
 * device list or bit 2 for the progress, and invalidateAll marks bit 8. executeBindings clears the
 * bits under the lock, reads the handler's discovery service and registers both LiveData objects
 * so that later updates come back through onFieldChange. One button opens a text input dialog that
 * feeds a PrinterAddressHandler; the other dismisses the handler.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.pos.ui.PrinterAddressHandler
import app.pos.ui.PrinterPickerDialog
import app.ui.RecyclerViewBinder
import callback.ClickCallback
import app.ui.dialog.TextInputDialog
import app.util2.setVisibleOrGone

class ProgressDialogBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : LoadingButtonsBinding(
    component,
    root,
    bindings[3] as Button,
    bindings[4] as Button,
    bindings[1] as ProgressBar
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    @set:JvmName("assignHandler") private var handler
        get() = mHandler
        set(value) { mHandler = value }

    /**
     * Collects 6 binding slots; slot 5 is found through sViewsWithIds, and slots 1 to 4 are cast
     * for the base binding and mRecyclerView.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds)
    )

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mRecyclerView: RecyclerView

    @JvmField
    val mCallback2: ClickCallback

    @JvmField
    val mCallback1: ClickCallback

    init {
        leftButton.tag = null
        rightButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        mRecyclerView = bindings[2] as RecyclerView
        mRecyclerView.tag = null
        progressBar.tag = null
        setRootTag(root)
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Source 1 opens the text input dialog with the handler's context; source 2 dismisses the
     * handler. Both do nothing while no handler is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val handler = this.handler
                if (handler != null) {
                    handler.dismiss()
                    return
                }
            }
        } else {
            val handler = this.handler
            if (handler != null) {
                val context = handler.context
                val callback = PrinterAddressHandler(handler, 0)
                TextInputDialog(context, 2132017478, 2132017917, 3, callback)
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val handler = this.handler
        var progress = 0
        var progressVisible = false
        // 0xd covers devices, handler or full; 0xe covers progress, handler or full. A new handler
        // therefore refreshes both the list and the progress bar.
        val devicesFlags = dirtyFlags and 0xdL
        val progressFlags = dirtyFlags and 0xeL
        val listener = if (devicesFlags != 0L && handler != null) handler.listener else null
        val discoveryService = if ((dirtyFlags and 0xfL) != 0L && handler != null) handler.discoveryService else null
        val devicesLiveData = if (devicesFlags != 0L) discoveryService?.devicesLiveData else null
        if (devicesFlags != 0L) {
            // Registering slot 0 here ties later device-list updates to onFieldChange, which sets
            // bit 1 and reruns only the list part.
            updateLiveDataRegistration(0, devicesLiveData)
        }
        val devices = devicesLiveData?.value
        if (progressFlags != 0L) {
            val progressLiveData = discoveryService?.progress
            updateLiveDataRegistration(1, progressLiveData)
            // Example: a progress value of 40 sets the bar to 40 and shows it; a null value
            // unboxes to 0 and also shows the bar.
            progress = ViewDataBinding.safeUnbox(progressLiveData?.value)
            // 255 means the discovery has finished
            progressVisible = progress != 255
        }
        // Listeners are attached only on a full invalidation; each callback reads the handler when
        // it is clicked.
        if ((dirtyFlags and 8L) != 0L) {
            leftButton.setOnClickListener(mCallback1)
            rightButton.setOnClickListener(mCallback2)
        }
        if (devicesFlags != 0L) {
            RecyclerViewBinder.setupRecyclerView(mRecyclerView, devices, listener, null, null)
        }
        if (progressFlags != 0L) {
            progressBar.progress = progress
            setVisibleOrGone(progressBar, progressVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns bit 8, replacing pending bits; every mask includes 8, so the next pass redraws all
     * views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Slot 1 is the progress LiveData and sets bit 2; slot 0 is the device list and is passed to
     * onChangeProgressFlag, which sets bit 1.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                        return true
                    }
                }
            }
            return false
        }
        return onChangeProgressFlag(fieldId)
    }

    /**
     * Only variable 13 is held here; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (13 == variableId) {
            setHandler(variable as PrinterPickerDialog?)
            return true
        }
        return false
    }

    override fun setHandler(handler: PrinterPickerDialog?) {
        this.handler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * Handles changes to the device-list LiveData in slot 0, despite its name; field id 0 marks
     * bit 1.
     */
    fun onChangeProgressFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131428336, 5)
        }
    }
}
