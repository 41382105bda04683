/*
 * Binds one identification program row: its localized name and description, an option button whose
 * content description comes from the program type, and whether that button is enabled, which
 * follows the view model's selected id. Variables arrive through setters that set dirty bits.
 * While handling the selected-id bits, executeBindings registers that LiveData under local field
 * 0, so its later values return through onFieldChange as bit 1. Taps on the row and on the option
 * button reach _internalCallbackOnClick as source ids 1 and 2, which forward the program to the
 * list view callbacks.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.employees.ui.IdentificationListView
import app.employees.ui.IdentificationViewModel
import app.employees.ui.UserProgramHeaderItem
import callback.ClickCallback
import mk.ebar.management.R
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType

class UserIdProgramBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : SummaryBinding(
    bindingComponent,
    root,
    bindings[1] as LinearLayout,
    bindings[2] as TextView,
    bindings[3] as TextView,
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val nameText get() = titleView
    private val descriptionText get() = valueView
    /**
     * The UserProgramHeaderItem, variable id 7, dirty bit 4.
     */
    private var dataModel
        get() = mDataModel
        set(value) { mDataModel = value }
    /**
     * The IdentificationViewModel, variable id 16, dirty bit 8; its selectedId decides whether the
     * option button is enabled.
     */
    private var itemModel
        get() = mItemModel
        set(value) { mItemModel = value }
    /**
     * The IdentificationListView, variable id 4, dirty bit 2. It is read only by the click
     * callbacks, so no mask in executeBindings includes bit 2, and setting it redraws nothing.
     */
    private var viewModel
        get() = mViewModel
        set(value) { mViewModel = value }
    /**
     * Bits: 1 is the selectedId value, 2 the list view, 4 the program item, 8 the view model and
     * 16 a full rebind.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var userIdProgramChecked = false
        var loyaltyStateSelectedIdValue: Long? = null
        var description: String? = null
        var userIdProgramItemUserIdProgramLocalizedName: String? = null
        var typeActionTitleResId: Int = 0
        val userIdProgramItem = dataModel
        val loyaltyState = itemModel
        // 0x14 is bits 4 and 16: the program's type, description and name.
        if (dirtyFlags and 0x14L != 0L) {
            val userIdProgram: UserIdProgram? = userIdProgramItem?.userIdProgram
            var type: UserIdProgramType? = null
            if (userIdProgram != null) {
                // read userIdProgramItem.userIdProgram.type
                type = userIdProgram.type
                // read userIdProgramItem.userIdProgram.getDescription(root.getContext())
                description = userIdProgram.getDescription(root.context)
                // read userIdProgramItem.userIdProgram.localizedName
                userIdProgramItemUserIdProgramLocalizedName = userIdProgram.localizedName
            }
            // A null program or type leaves 0, which later yields no content description.
            typeActionTitleResId = type?.actionTitleResId ?: 0
        }
        // 0x19 is bits 1, 8 and 16.
        if (dirtyFlags and 0x19L != 0L) {
            val loyaltyStateSelectedId: LiveData<Long>? = loyaltyState?.selectedId
            // read loyaltyState.selectedId
            updateLiveDataRegistration(0, loyaltyStateSelectedId)
            if (loyaltyStateSelectedId != null) {
                loyaltyStateSelectedIdValue = loyaltyStateSelectedId.value
            }
            // Null counts as 0. For example, a selected id of null or 0 disables the option
            // button, and 42 enables it.
            userIdProgramChecked = (loyaltyStateSelectedIdValue ?: 0L) != 0L
        }
        // Bit 16 comes only from invalidateAll, so both listeners are attached once.
        if (dirtyFlags and 0x10L != 0L) {
            container.setOnClickListener(mCallback1)
            mOptionButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x19L != 0L) {
            mOptionButton.setEnabled(userIdProgramChecked)
        }
        if (dirtyFlags and 0x14L != 0L) {
            // A resource id of 0 means there is no type, and the content description is cleared to
            // null.
            mOptionButton.setContentDescription(if (typeActionTitleResId != 0) mOptionButton.context.getString(typeActionTitleResId) else null)
            TextViewBindingAdapter.setText(nameText, userIdProgramItemUserIdProgramLocalizedName)
            TextViewBindingAdapter.setText(descriptionText, description)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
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

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            7 -> {
                setUserIdProgramItem(value as UserProgramHeaderItem?)
            }
            16 -> {
                setLoyaltyState(value as IdentificationViewModel?)
            }
            // The list view has no setter; it is stored inline and marks bit 2.
            4 -> {
                viewModel = value as IdentificationListView?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                notifyPropertyChanged(4)
                requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    fun setUserIdProgramItem(dataModel: UserProgramHeaderItem?) {
        this.dataModel = dataModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    fun setLoyaltyState(itemModel: IdentificationViewModel?) {
        this.itemModel = itemModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            // Only local field 0, the selectedId LiveData, is registered.
            0 -> return onChangeLoyaltyStateSelectedIdValue(`object` as LiveData<Long>?, fieldId)
        }
        return false
    }

    private fun onChangeLoyaltyStateSelectedIdValue(
        loyaltyStateSelectedIdValue: LiveData<Long>?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            // Field id 0 is the LiveData's whole value. Returning true asks the base to rebind,
            // with bit 1 set.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        // Source 2 is the option button and 1 the row container. Both need the list view and the
        // program item; otherwise the tap is ignored.
        when (sourceId) {
            2 -> {
                val viewModel = viewModel
                val userIdProgramItem = dataModel
                if (viewModel != null && userIdProgramItem != null) {
                    viewModel.onAddLoyaltyUserClick(view, userIdProgramItem.userIdProgram)
                }
            }
            1 -> {
                val viewModel = viewModel
                val userIdProgramItem = dataModel
                if (viewModel != null && userIdProgramItem != null) {
                    viewModel.onUserIdProgramClick(view, userIdProgramItem.userIdProgram)
                }
            }
        }
    }

    val mCallback1: ClickCallback
    val mCallback2: ClickCallback
    val mOptionButton: ImageButton

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The icon has an id but no binding expression, so it takes slot 5 of the 6 slots.
            // Slots 0 to 4 are the root, container, name, description and option button.
            sViewsWithIds.put(R.id.icon_image_view, 5)
        }
    }

    /**
     * Clears the tags mapBindings used and builds both callbacks; invalidateAll then sets bit 16
     * for the first full bind that attaches them.
     */
    init {
        container.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        mOptionButton = bindings[4] as ImageButton
        mOptionButton.setTag(null)
        nameText.setTag(null)
        descriptionText.setTag(null)
        setRootTag(root)
        mCallback1 = ClickCallback(this, 1)
        mCallback2 = ClickCallback(this, 2)
        invalidateAll()
    }
}
