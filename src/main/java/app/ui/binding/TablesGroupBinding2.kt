/*
 * Binds a TableGroupItem to a header row with a label, a shaded background, a toggle button and a
 * grid of tables. Three LiveData slots feed bits 1, 2 and 4: the model's reorder flag, an
 * expanded-state flag and the table list. Setting the model marks 8, setting the handler marks
 * 0x10, and invalidateAll marks 0x20. executeBindings adds internal bits 0x40 or 0x80 from the
 * reorder value to decide whether the expanded state must be read for the toggle button's
 * visibility. A toggle click calls the handler to remove the group.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tables.ItemClickListener
import app.tables.ShadeUtils
import app.tables.TableGroupItem
import app.ui.RecyclerViewBinder
import callback.ClickCallback
import app.util2.setVisibleOrGone

class TablesGroupBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListHeaderBinding(
    component,
    root,
    bindings[3] as ImageButton,
    bindings[2] as RecyclerView,
    bindings[1] as TextView
), ClickCallback.Listener {

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds)
    )

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mRootLayout: ConstraintLayout

    @JvmField
    val mCallback: ClickCallback

    init {
        toggleButton.tag = null
        mRootLayout = bindings[0] as ConstraintLayout
        mRootLayout.tag = null
        childList.tag = null
        headerLabel.tag = null
        setRootTag(root)
        mCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * The handler and the model are read at click time, so changing the handler needs no rebind;
     * bit 0x10 appears in no mask.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val handler = headerHandler
        val tableGroupItem = headerModel
        if (handler != null) {
            handler.onRemoveTablesGroup(callbackArg_0, tableGroupItem)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val headerModel = this.headerModel
        val expandedState = this.expandedState

        // 0x2c covers the table list, the model or a full pass. The list is registered in slot 2
        // so later changes set bit 4 through onFieldChange.
        val listFlags = dirtyFlags and 0x2cL
        val adapter = if (listFlags != 0L && headerModel != null) headerModel.adapter else null
        val tables = if (listFlags != 0L && headerModel != null) headerModel.tables else null
        if (listFlags != 0L) {
            updateLiveDataRegistration(2, tables)
        }
        val list = tables?.value

        // 0x2b covers reorder, expanded state, model or full. The reorder LiveData is
        // re-registered in slot 0 on each of these passes.
        val selectedFlags = dirtyFlags and 0x2bL
        var selected = false
        if (selectedFlags != 0L) {
            val selectedFlag = headerModel?.reorder
            updateLiveDataRegistration(0, selectedFlag)
            selected = ViewDataBinding.safeUnbox(selectedFlag?.value)
            // 0x80 marks that the expanded state has to be read as well
            dirtyFlags = if (selected) {
                dirtyFlags or 0x80L
            } else {
                dirtyFlags or 0x40L
            }
        }
        val headerFlags = dirtyFlags and 0x28L
        val bgShade = if (headerFlags != 0L && headerModel != null) headerModel.key else 0L
        val headerItem = if (headerFlags != 0L && headerModel != null) headerModel.group else null

        // The button shows only when reorder is true and the expanded state is false or null.
        // Example: reorder true with expanded null gives safeUnbox false, so the button is
        // visible; reorder false hides it whatever the expanded state.
        var buttonVisible = if ((dirtyFlags and 0x80L) != 0L) {
            !ViewDataBinding.safeUnbox(expandedState?.value)
        } else {
            false
        }
        if (selectedFlags == 0L || !selected) {
            buttonVisible = false
        }
        // On a full pass the toggle listener is set and the list gets a grid layout manager.
        if ((dirtyFlags and 0x20L) != 0L) {
            toggleButton.setOnClickListener(mCallback)
            val childList = this.childList
            val useGrid: Boolean? = true
            if (useGrid == true) {
                val resources = childList.resources
                // The column count is the screen width divided by a dimension, rounded down by
                // integer division; for example 1080 px over 300 px gives 3 columns.
                val columnCount = resources.displayMetrics.widthPixels / resources.getDimensionPixelSize(2131166085)
                childList.layoutManager = GridLayoutManager(childList.context, columnCount)
            }
        }
        if (selectedFlags != 0L) {
            setVisibleOrGone(toggleButton, buttonVisible)
        }
        if (headerFlags != 0L) {
            ShadeUtils.setShade(mRootLayout, bgShade)
            TextViewBindingAdapter.setText(headerLabel, headerItem)
        }
        if (listFlags != 0L) {
            RecyclerViewBinder.setupRecyclerView(childList, list, adapter, null, null)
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
     * Assigns 0x20, replacing pending bits; every mask includes 0x20, so the next pass rebinds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the reorder flag (bit 1), slot 1 the expanded state (bit 2), and slot 2 the table
     * list (bit 4); field ids other than 0 are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 4L
                            return true
                        }
                    }
                }
                return false
            }
            return onChangeFlag(fieldId)
        }
        return onChangeHeaderSelected(fieldId)
    }

    fun onChangeHeaderSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    fun onChangeFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (7 == variableId) {
            headerModel = variable as TableGroupItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        if (9 == variableId) {
            @Suppress("UNCHECKED_CAST")
            setFlagLiveData(variable as LiveData<Boolean>?)
            return true
        }
        if (4 == variableId) {
            setHandler(variable as ItemClickListener?)
            return true
        }
        return false
    }

    /**
     * Marks 0x10, which no mask in executeBindings reads, so the rebind it requests changes no
     * view.
     */
    fun setHandler(handler: ItemClickListener?) {
        this.headerHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    /**
     * Registers the LiveData in slot 1 before storing it, so that its changes reach onChangeFlag
     * and set bit 2.
     */
    fun setFlagLiveData(expandedState2: LiveData<Boolean>?) {
        updateLiveDataRegistration(1, expandedState2)
        this.expandedState = expandedState2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    /**
     * Maps two view ids to binding slots 4 and 5, which mapBindings fills by id but the
     * constructor does not cast.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131428336, 4)
            sViewsWithIds.put(2131428411, 5)
        }
    }
}
