/*
 * Binds one warehouse card: an editable name that writes back into the item's name LiveData, a
 * save button, a marker for the current device, and delete, save and settings actions. The name
 * LiveData is registered under index 0 on every binding pass, and its changes set a dirty bit
 * through onFieldChange. Setters and observers OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes the bits under the lock and updates only the affected views. Typing runs
 * in a loop: the text watcher sets the LiveData, which marks the binding dirty, and the next pass
 * writes the same text back and recomputes whether save shows.
 */
package app.ui.binding

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import app.pos.SetWarehouseNameAction
import app.pos.ui.ProductionDepartmentDialog
import app.pos.ui2.WarehouseClickListener
import app.production.CloseDialogListener2
import app.production.WarehouseItem
import app.util2.AppUtils
import app.util2.setVisibleOrGone
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import callback.ClickCallback
import androidx.databinding.InverseBindingListener as ChangeListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.R

/**
 * Unlike the other bindings, this one finds its view slots with mapBindings inside init rather
 * than receiving them as a constructor argument.
 */
class WarehouseItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View
) : FragmentHostBinding(bindingComponent, root, 1), ClickCallback.Listener {
    // Writes the edited text back into the item's name LiveData
    val warehouseNameListener: ChangeListener = object : ChangeListener {
        // Runs on each text change once executeBindings has installed it. With no item or no name
        // LiveData, the edit is dropped.
        override fun onChange() {
            val value = TextBindingAdapters.getTextString(warehouseName)
            val vm = this@WarehouseItemBinding.viewModel
            val localized = vm?.localizedName
            localized?.value = (value)
        }
    }
    /**
     * Bits: 0x1 name LiveData, 0x2 item, 0x4 fragment manager, 0x8 full invalidation. No view test
     * includes 0x4, because the fragment manager is read at click time.
     */
    var mDirtyFlags: Long

    val warehouseName: EditText
    val deleteButton: ImageButton
    val saveButton: Button
    val settingsButton: TextView
    val statusIcon: ImageView

    val saveListener: ClickCallback
    val settingsListener: ClickCallback
    val deleteListener: ClickCallback

    init {
        mDirtyFlags = -1L
        // Six slots: index 0 is the root card, which is not kept, then the name field, delete,
        // save, settings and the status icon.
        val indices: Array<Any?> =
            ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null)
        (indices[0] as CardView).tag = null
        warehouseName = indices[1] as EditText
        warehouseName.tag = null
        deleteButton = indices[2] as ImageButton
        deleteButton.tag = null
        saveButton = indices[3] as Button
        saveButton.tag = null
        settingsButton = indices[4] as TextView
        settingsButton.tag = null
        statusIcon = indices[5] as ImageView
        statusIcon.tag = null
        setRootTag(root)
        // Save is id 2, settings id 3 and delete id 1, matching the branches of
        // _internalCallbackOnClick.
        saveListener =
            ClickCallback(this, 2)
        settingsListener =
            ClickCallback(
                this,
                3
            )
        deleteListener =
            ClickCallback(
                this,
                1
            )
        invalidateAll()
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {
                val warehouseNode = this.viewModel
                val handler = callbackArg0
                if (warehouseNode != null) {
                    // The dialog uses the clicked view's context. Deletion runs only through the
                    // OK button's WarehouseClickListener with action 1.
                    val contextCompat = handler!!.context
                    AlertDialog.Builder(contextCompat)
                        .setTitle(R.string.warning)
                        .setMessage(contextCompat.getString(R.string.confirm_delete_warehouse, warehouseNode.warehouse.localizedName))
                        .setPositiveButton(R.string.ok, WarehouseClickListener(warehouseNode, 1))
                        .setNegativeButton(R.string.cancel, CloseDialogListener2())
                        .create().show()
                }
            }
            2 -> {
                val warehouseNode = this.viewModel
                if (warehouseNode != null) {
                    val localized = warehouseNode.localizedName
                    if (localized != null) {
                        // Expects the name LiveData to hold a value. The save invokes
                        // SetWarehouseNameAction with the restaurant repository, the warehouse and
                        // the edited name, inside the block passed to launchOnIoNamed.
                        val name = localized.value!!
                        val repository = warehouseNode.viewModel.restaurant
                        val warehouse = warehouseNode.warehouse
                        AppUtils.launchOnIoNamed(
                            "setWarehouseName") { with(SetWarehouseNameAction(
                                repository,
                                warehouse,
                                name
                            )
                        ) { invoke() } }
                    }
                }
            }
            3 -> {
                val warehouseNode = this.viewModel
                val hostFragment = this.hostFragment
                if (warehouseNode != null) {
                    // Expects setFragmentManager to have run first. The dialog receives the
                    // warehouse id under production_department_id.
                    val fragmentManager = hostFragment!!
                    val warehouseId = warehouseNode.warehouse.id
                    val pde = ProductionDepartmentDialog()
                    pde.arguments = Bundle().apply {
                        putLong("production_department_id", warehouseId)
                    }
                    pde.show(fragmentManager, "dialog_warehouse_settings")
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var warehouseLocalizedName: String? = null
        val currentDevice: Boolean
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val warehouseNode = this.viewModel
        // Mask 0xb covers the name LiveData, the item and a full invalidation.
        val dirty11 = dirtyFlags and 0xbL
        var localizedNameNotBroken = false
        if (dirty11 != 0L) {
            // isCurrentDevice is read only when the item changed or on a full invalidation.
            currentDevice = if ((dirtyFlags and 0xaL) != 0L && warehouseNode != null) {
                warehouseNode.isCurrentDevice
            } else {
                false
            }
            val warehouse = warehouseNode?.warehouse
            val localizeWarehouseName = warehouseNode?.localizedName
            // Re-pointing registration 0 on every pass follows the current item's name LiveData; a
            // null one clears it.
            updateRegistration(0, localizeWarehouseName)
            val storedName = warehouse?.localizedName
            if (localizeWarehouseName != null) {
                warehouseLocalizedName = localizeWarehouseName.value
            }
            var namesEqual = false
            // A null LiveData value leaves namesEqual false, so the save button shows.
            if (warehouseLocalizedName != null) {
                namesEqual = warehouseLocalizedName.contentEquals(storedName)
            }
            // The save button is shown only while the edited name differs from the stored one
            localizedNameNotBroken = !namesEqual
        } else {
            currentDevice = false
        }
        if (dirty11 != 0L) {
            // TextViewBindingAdapter.setText skips unchanged text, so writing back the value just
            // typed does not reset the field.
            TextBindingAdapters.setText(warehouseName, warehouseLocalizedName)
            saveButton.setVisibleOrGone(localizedNameNotBroken)
        }
        if ((dirtyFlags and 8L) != 0L) {
            // The text watcher and all three click listeners are installed only on a full
            // invalidation.
            TextBindingAdapters.setTextWatcher(warehouseName, warehouseNameListener)
            deleteButton.setOnClickListener(deleteListener)
            saveButton.setOnClickListener(saveListener)
            settingsButton.setOnClickListener(settingsListener)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // The current-device icon follows isCurrentDevice and is refreshed only on item
            // changes or a full invalidation.
            statusIcon.setVisibleOrGone(currentDevice)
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
            // Assigns 0x8, and every view test in executeBindings includes it.
            mDirtyFlags = 8L
        }
        requestRebindInternal()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local id 0, the name LiveData, is observed; fieldId 0 sets bit 0x1.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Id 7 is the item and 5 the fragment manager; other ids return false.
        if (7 == variableId) {
            this.viewModel = (value as WarehouseItem?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(7)
            requestRebindInternal()
        } else {
            if (5 != variableId) {
                variableSet = false
            } else {
                setFragmentManager(value as FragmentManager?)
            }
        }
        return variableSet
    }

    fun setFragmentManager(hostFragment: FragmentManager?) {
        this.hostFragment = hostFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(5)
        requestRebindInternal()
    }
}
