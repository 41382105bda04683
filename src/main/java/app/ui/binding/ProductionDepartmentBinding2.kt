/*
 * Binds a production department settings layout to a ProductionDepartmentDialog and a
 * DepartmentViewModel. The printer URL LiveData fills an editable input in both directions, and
 * the name fills a formatted label. Three click callbacks open a wizard, edit the connection, or
 * save and close. Dirty bits are 1 printer URL, 2 name, 4 fragment, 8 view model and 16 full
 * refresh. Setters and LiveData changes set them under a lock, and executeBindings() clears them
 * and updates only the views whose masks match.
 */
package app.ui.binding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.pos.DepartmentSetupUpdater
import app.pos.ui.DepartmentViewModel
import app.pos.ui.DialogWizard
import app.pos.ui.EditConnectionDialog
import app.pos.ui.ProductionDepartmentDialog
import app.pos.ui.ProfileUpdateLambda
import app.pos.ui.WarehouseSelectionLambda
import app.util2.AppUtils
import app.util2.ViewBindingsKt
import callback.ClickCallback

/**
 * Slots 4, 2 and 1 go to the base class as the save button, the URL input and the label; slot 3
 * holds the image button kept in this class.
 */
class ProductionDepartmentBinding2 private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ProductionDepartmentBindingBase(
        bindingComponent,
        view,
        bindings[4] as Button,
        bindings[2] as EditText,
        bindings[1] as TextView
    ), ClickCallback.Listener {

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) :
        this(bindingComponent, view, bindings(bindingComponent, view))

    // Writes the edited text back into the view model's printer URL.
    val changeListener: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        // Fires on input text changes once the listener is installed in a bit 16 pass. setValue
        // then sets bit 1 through onFieldChange, and the next pass writes the same text back;
        // TextViewBindingAdapter.setText skips text that equals the current text.
        override fun onChange() {
            val captured = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input)
            val viewModel = mViewModel
            if (viewModel != null) {
                val printerUrl = viewModel.printerUrl
                if (printerUrl != null) {
                    printerUrl.setValue(captured)
                }
            }
        }
    }
    /**
     * Starts with all bits set; the init block's invalidateAll() replaces that with 16.
     */
    var mDirtyFlags: Long = -1L
    val button: ImageButton
    /**
     * Click sources: mCallback7 is id 1 (button click), mCallback8 id 2 (button long click) and
     * mCallback9 id 3 (save button).
     */
    val mCallback9: ClickCallback
    val mCallback7: ClickCallback
    val mCallback8: ClickCallback

    /**
     * Sets only bit 16, which every branch in executeBindings() tests, so the next pass refreshes all views and
     * attaches the listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebindInternal()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Ids 14 and 16 return true after storing their value; any other id returns false and changes
     * nothing.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> {
                mFragment = variable as ProductionDepartmentDialog?
                synchronized(this) {
                    // No branch in executeBindings() tests bit 4; the fragment is read only when a click
                    // arrives.
                    mDirtyFlags = mDirtyFlags or 4L
                }
                notifyPropertyChanged(14)
                requestRebindInternal()
                return true
            }
            16 -> {
                setViewModel(variable as DepartmentViewModel?)
                return true
            }
            else -> return false
        }
    }

    /**
     * Bit 8 is in both the 0x19 and 0x1a masks, so a new view model re-registers and redisplays
     * both the printer URL and the name.
     */
    fun setViewModel(
        viewModel: DepartmentViewModel?
    ) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    /**
     * Local field 0 is the printer URL and 1 the name, matching the updateLiveDataRegistration() slots in executeBindings(); only fieldId
     * 0 marks them dirty.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangePrinterUrl(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 1 set here refreshes only the input text, since it lies in 0x19 but not in 0x1a.
     */
    fun onChangePrinterUrl(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Flags are copied and cleared under the lock, so changes made during the pass are kept for
     * the next one.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var printerUrlValue: String? = null
        var labelText: String? = null
        // 0x1b joins the two value masks: 0x19 is bits 1, 8 and 16, and 0x1a is bits 2, 8 and 16.
        // For example, a name change alone (flags 2) reloads and sets only the label.
        if ((dirtyFlags and 0x1bL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val printerUrl = viewModel?.printerUrl
                updateLiveDataRegistration(0, printerUrl)
                printerUrlValue = printerUrl?.value as String?
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                // The label text is the string resource formatted with the name, so it is still
                // set when the view model or the name is null.
                val name = viewModel?.name
                updateLiveDataRegistration(1, name)
                val nameValue = name?.value as String?
                labelText = label.resources.getString(2132017989, nameValue)
            }
        }
        // Listeners, including changeListener for the input, are attached only on the full
        // refresh.
        if ((dirtyFlags and 0x10L) != 0L) {
            saveButton.setOnClickListener(mCallback9)
            androidx.databinding.adapters.TextViewBindingAdapter.d(input, changeListener)
            button.setOnClickListener(mCallback7)
            ViewBindingsKt.setLongClickListener(button, mCallback8)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(input, printerUrlValue)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, labelText)
        }
    }

    /**
     * Each branch acts only when a view model is set, and then requires mFragment to be set as
     * well, either for its context or to dismiss it.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val fragment = mFragment
                val viewModel = mViewModel
                if (viewModel != null) {
                    val context = fragment!!.requireContext()
                    // The wizard receives the view model's session and a ProfileUpdateLambda built
                    // for this view model.
                    val callback = ProfileUpdateLambda(viewModel, 0)
                    DialogWizard(context, false, viewModel.session, null, callback)
                }
            }
            2 -> {
                val fragment = mFragment
                val viewModel = mViewModel
                if (viewModel != null) {
                    val context = fragment!!.requireContext()
                    // The connection editor starts from the current printer URL; without one the
                    // long click does nothing.
                    val uri = Uri.parse(viewModel.printerUrl.value as String? ?: return)
                    // The parsed URI and a WarehouseSelectionLambda for this view model are passed
                    // to EditConnectionDialog.
                    val callback = WarehouseSelectionLambda(viewModel, 0)
                    EditConnectionDialog(context, uri, callback)
                    return
                }
            }
            3 -> {
                val fragment = mFragment
                val viewModel = mViewModel
                if (viewModel != null) {
                    val dialog: ProductionDepartmentDialog = fragment!!
                    val department = viewModel.department
                    // Example: a department of this device whose stored URL equals the input skips
                    // saving but still dismisses. A changed URL, or a department from another
                    // device, starts DepartmentSetupUpdater through launchOnIoNamed first. With no
                    // department, nothing happens and the dialog stays open.
                    if (department != null) {
                        val sameDevice = department.deviceUUID == viewModel.session.deviceUuid
                        val printerUrl = viewModel.printerUrl
                        // Only save when the department belongs to another device or its printer URL changed.
                        if (!sameDevice || department.printerUrl != printerUrl.value) {
                            val depId = viewModel.departmentId
                            val url = printerUrl.value as String?
                            val repo = viewModel.restaurant
                            AppUtils.launchOnIoNamed(
                                "saveProductionDepartmentSettings",
                                DepartmentSetupUpdater(depId, repo, url, null)
                            )
                        }
                        dialog.dismiss()
                        return
                    }
                }
            }
        }
    }

    /**
     * Clears the binding tags and creates the callbacks before invalidateAll(), so the first pass
     * can attach them.
     */
    init {
        saveButton.tag = null
        input.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        button = bindings[3] as ImageButton
        button.tag = null
        label.tag = null
        setRootTag(view)

        mCallback9 = ClickCallback(this, 3)
        mCallback7 = ClickCallback(this, 1)
        mCallback8 = ClickCallback(this, 2)
        invalidateAll()
    }

    companion object {
        /**
         * Maps one layout view ID to slot 5 of the 6-slot array that bindings() builds.
         */
        val viewIds: SparseIntArray
        private fun bindings(
            bindingComponent: androidx.databinding.DataBindingComponent?,
            root: View
        ): Array<Any?> {
            return androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                6,
                null, viewIds
            )
        }

        init {
            viewIds = SparseIntArray()
            viewIds.put(2131428303, 5)
        }
    }
}
