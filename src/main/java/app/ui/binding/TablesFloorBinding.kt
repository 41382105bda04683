/*
 * Binds one reorderable floor row: an ordinal label and a background shade from the item's key,
 * plus a remove button that shows only while reordering is on and the enabled LiveData is not
 * true. It reads two LiveData sources: the item's reorder LiveData, which is re-registered under
 * index 0 on every binding pass, and the enabled LiveData set through setEnabledData under index
 * 1. Changes are ORed into mDirtyFlags. executeBindings takes them under the lock and refreshes
 * only the affected views. The remove button's click reads the handler and item when it fires.
 */
package app.ui.binding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.tables.ItemClickListener
import app.tables.ReorderableItem
import app.tables.setShade
import app.util2.setVisibleOrGone
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import java.text.MessageFormat

/**
 * The private constructor uses mapBindings index 0 as the container; index 1, the label, and index
 * 2, the icon button, go to the base.
 */
class TablesFloorBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActionRowBinding(root, bindings[2] as ImageButton, bindings[1] as TextView, bindingComponent), ClickCallback.Listener {
    /**
     * Bits: 0x1 reorder LiveData, 0x2 enabled LiveData, 0x4 handler, 0x8 item, 0x10 full
     * invalidation. 0x20 and 0x40 exist only on executeBindings' local copy. Bit 0x4 appears in no
     * view test.
     */
    var mDirtyFlags: Long = -1

    val container: ConstraintLayout

    val deleteListener: ClickCallback

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    init {
        iconButton.tag = null
        container = bindings[0] as ConstraintLayout
        container.tag = null
        labelView.tag = null
        setRootTag(root)

        deleteListener =  ClickCallback(this, 1)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local id 0 is the item's reorder LiveData registered in executeBindings, and 1 is the
        // enabled LiveData from setEnabledData. Only fieldId 0 sets a bit.
        when (localFieldId) {
            0 -> {
                return onFieldChange(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2
                    }
                    return true
                }
                return false
            }
            else -> {
                return false
            }
        }
    }

    fun onFieldChange(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }


    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View) {
        // The single callback ignores sourceId. The item is passed even when null; only a missing
        // handler drops the click.
        val listener = this.rowHandler
        val modelObject = this.rowModel
        if (listener != null) {
            listener.onRemoveTablesFloor(callbackArg0, modelObject)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        val floorOnLong: Boolean
        val floorOrder: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val floorItem = this.rowModel
        val floorEnabledOn = this.checkedState
        // Mask 0x1b covers the reorder LiveData, the enabled LiveData, the item and a full
        // invalidation.
        val dirty0 = dirtyFlags and 0x1bL
        if (dirty0 != 0L) {
            val reorderingOn = floorItem?.reorder
            // Re-registering on every pass moves the observation to the current item's LiveData
            // when the item is replaced; a null item clears registration 0.
            updateRegistration(0, reorderingOn)
            // A null LiveData or null value counts as not reordering.
            floorOnLong = ViewDataBinding.safeUnbox(reorderingOn?.value)
            if (dirty0 != 0L) {
                dirtyFlags = if (floorOnLong) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
            // The key is read only when the item changed or on a full invalidation; with no item
            // it is 0.
            floorOrder = if ((dirtyFlags and 0x18L) != 0L && floorItem != null) {
                floorItem.key
            } else {
                0L
            }
        } else {
            floorOnLong = false
            floorOrder = 0L
        }
        // This is evaluated only while reordering is on, and the button shows when the enabled
        // value is false or null. Example: reorder true with enabled false shows it; enabled true,
        // or reorder false, hides it.
        var dirty1 = if ((dirtyFlags and 0x40L) != 0L) {
            !ViewDataBinding.safeUnbox(floorEnabledOn?.value)
        } else {
            false
        }
        val dirty2 = dirtyFlags and 0x1bL
        if (dirty2 == 0L || !floorOnLong) {
            dirty1 = false
        }
        // The delete callback is attached only on a full invalidation.
        if ((dirtyFlags and 0x10L) != 0L) {
            iconButton.setOnClickListener(deleteListener)
        }
        if (dirty2 != 0L) {
            iconButton.setVisibleOrGone(dirty1)
        }
        // Shade and label both come from the key; for example, key 3 gives the label 3rd in an
        // English locale.
        if ((dirtyFlags and 0x18L) != 0L) {
            setShade(container, floorOrder)
            // Falls back to the plain number when the ordinal pattern can't be formatted
            try {
                // API 24 and up use ICU's MessageFormat, which supports the ordinal type.
                // java.text.MessageFormat rejects that type with IllegalArgumentException, so
                // older devices land in the catch and show the plain key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    labelView.text = android.icu.text.MessageFormat.format("{0,ordinal}", floorOrder)
                } else {
                    labelView.text = MessageFormat.format("{0,ordinal}", floorOrder)
                }
            } catch (e: Exception) {
                labelView.text = floorOrder.toString()
            }

        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x10. Each view test in executeBindings either includes it or derives from a
            // mask that does, so the next pass redraws everything.
            mDirtyFlags = 0x10
        }
        requestRebindInternal()
    }


    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Id 4 is the handler, 7 the item and 9 the enabled LiveData; other ids return false.
        if (4 == variableId) {
            this.rowHandler = (value as ItemClickListener?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            notifyPropertyChanged(4)
            requestRebindInternal()
        } else if (7 == variableId) {
            setFloorItem(value as ReorderableItem?)
        } else if (9 == variableId) {
            setEnabledData(value as MutableLiveData<Boolean>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setFloorItem(floorItem: ReorderableItem?) {
        this.rowModel = floorItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(7)
        requestRebindInternal()
    }

    fun setEnabledData(enabledData: MutableLiveData<Boolean>?) {
        // The index 1 registration makes later value changes arrive as local id 1, which sets bit
        // 0x2.
        updateRegistration(1, enabledData)
        this.checkedState = enabledData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        requestRebindInternal()
    }

    companion object {
        /**
         * Maps two view ids to binding indices 3 and 4 for mapBindings.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131428336, 3)
            sViewsWithIds.put(2131428411, 4)
        }
    }

}
