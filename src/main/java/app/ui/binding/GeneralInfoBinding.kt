/*
 * Binds a restaurant's general-info form to a GeneralInfoViewModel in both directions. The form
 * has five EditText fields and a save button. Five LiveData values flow into the fields through
 * executeBindings, and text watchers push edits back into the same LiveData, which then re-enter
 * through onFieldChange. A shared dirty-flag word, guarded by locking on the binding, records what
 * changed between passes; invalidateAll must run before the first pass so the watchers and click
 * listener get set. The save button is shown only when the edited values differ from the stored
 * restaurant, and a click hands the save to SaveRestaurantInfoTask.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import app.restaurant.tasks.GeneralInfoViewModel
import app.restaurant.tasks.SaveRestaurantInfoTask
import app.util2.launchOnIoNamed
import app.util2.setVisibleOrGone
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import callback.ClickCallback
import androidx.databinding.InverseBindingListener as ChangeListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.Restaurant

class GeneralInfoBinding(
    bindingComponent: DataBindingComponent?,
    root: View?
) : ContentModifierBinding(bindingComponent, root, 5), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private var vmData
        get() = mData
        set(value) { mData = value }

    /**
     * Filled in init from the mapped view array at index 1; the other views follow at indexes 2 to
     * 6.
     */
    val nameField: EditText
    val addressField: EditText
    val phoneField: EditText
    val saveButton: Button
    val websiteField: EditText
    val workingHoursField: EditText

    // Bits 0x1-0x10: phone, address, name, website and working hours data; 0x20: view model; 0x40: full rebind.
    var mDirtyFlags = -1L

    /**
     * sourceId is not checked, so any click routed here saves. Nothing happens when the view model
     * or its restaurant is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, it: View) {
        val viewModel = vmData
        if (viewModel != null) {
            val restaurant = viewModel.restaurant
            if (restaurant != null) {
                launchOnIoNamed("saveInfoGeneral", SaveRestaurantInfoTask(restaurant, viewModel, null))
            }
        }
    }

    override fun executeBindings() {
        // Flags are read and cleared under the lock, so a change raised while this pass runs sets
        // a fresh bit and leaves a pending rebind instead of being lost.
        val dirtyFlags = synchronized(this@GeneralInfoBinding) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = vmData
        // Any data, view-model or full-rebind bit rereads all five values and re-registers all
        // five LiveData, even if only one changed. The per-field masks below then decide which
        // fields get new text.
        val dataFlags = dirtyFlags and 0x7fL
        var hasChanges = false
        var nameValue: String? = null
        var addressValue: String? = null
        var phoneValue: String? = null
        var websiteValue: String? = null
        var workingHoursValue: String? = null
        if (dataFlags != 0L) {
            val phoneData = viewModel?.phone
            val addressData = viewModel?.address
            val nameData = viewModel?.name
            val websiteData = viewModel?.website
            val workingHoursData = viewModel?.workingHours
            // Registration ids 0 to 4 are the localFieldId values that onFieldChange later
            // receives for these LiveData.
            updateLiveDataRegistration(0, phoneData)
            updateLiveDataRegistration(1, addressData)
            updateLiveDataRegistration(2, nameData)
            updateLiveDataRegistration(3, websiteData)
            updateLiveDataRegistration(4, workingHoursData)
            phoneValue = phoneData?.value as String?
            addressValue = addressData?.value as String?
            nameValue = nameData?.value as String?
            websiteValue = websiteData?.value as String?
            workingHoursValue = workingHoursData?.value as String?
            val restaurant: Restaurant? = viewModel?.restaurant
            // With no restaurant, hasChanges stays false and the button is hidden. A null stored
            // phone, website or hours value compares as "", so a field holding "" matches a
            // missing value. A null LiveData value against a null stored value counts as a change.
            if (restaurant != null) {
                // The save button is only shown when an edited value differs from the stored restaurant.
                hasChanges = !(restaurant.localizedName == nameValue &&
                    restaurant.address == addressValue &&
                    (restaurant.phone ?: "") == phoneValue &&
                    (restaurant.website ?: "") == websiteValue &&
                    (restaurant.workingHours ?: "") == workingHoursValue)
            }
        }
        // Each mask is 0x60 plus one data bit. Example: after the phone LiveData fires, dirty is
        // 0x1. 0x1 and 0x64 is 0, so the name field is skipped, while 0x1 and 0x61 is nonzero, so
        // the phone text is set.
        if ((dirtyFlags and 0x64L) != 0L) {
            TextBindingAdapters.setText(nameField, nameValue)
        }
        // Runs only on a full rebind, so these calls and the click listener are made once per
        // invalidateAll, not on every data change.
        if ((dirtyFlags and 0x40L) != 0L) {
            TextBindingAdapters.d(nameField, nameWatcher)
            TextBindingAdapters.d(addressField, addressWatcher)
            TextBindingAdapters.d(phoneField, phoneWatcher)
            TextBindingAdapters.d(websiteField, websiteWatcher)
            TextBindingAdapters.d(workingHoursField, workingHoursWatcher)
            saveButton.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            TextBindingAdapters.setText(addressField, addressValue)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            TextBindingAdapters.setText(phoneField, phoneValue)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            TextBindingAdapters.setText(websiteField, websiteValue)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            TextBindingAdapters.setText(workingHoursField, workingHoursValue)
        }
        // Visibility follows every recomputation, including a view-model swap to null, which hides
        // the button.
        if (dataFlags != 0L) {
            setVisibleOrGone(saveButton, hasChanges)
        }
    }

    /**
     * True for any set bit, including the 0x40 set during construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this@GeneralInfoBinding) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this@GeneralInfoBinding) {
            mDirtyFlags = 0x40.toLong()
        }
        requestRebind()
    }

    /**
     * Each id returns true only for fieldId 0; other fieldIds and unknown ids return false and
     * leave the flags alone. Id 4 sets 0x10, the working-hours bit.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as MutableLiveData<*>?
                return onChangeName0(fieldId)
            }
            1 -> {
                observable as MutableLiveData<*>?
                return onChangeAddress0(fieldId)
            }
            2 -> {
                observable as MutableLiveData<*>?
                return onChangePhone0(fieldId)
            }
            3 -> {
                observable as MutableLiveData<*>?
                return onChangeWebsite0(fieldId)
            }
            4 -> {
                observable as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this@GeneralInfoBinding) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reached for id 0, the phone LiveData; sets 0x1, the bit that gates the phone field's text.
     */
    fun onChangeName0(
        fieldId: Int
    ): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this@GeneralInfoBinding) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        }
    }

    /**
     * Sets 0x2, which gates the address field's text.
     */
    fun onChangeAddress0(
        fieldId: Int
    ): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this@GeneralInfoBinding) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            true
        }
    }

    /**
     * Reached for id 2, the name LiveData; sets 0x4, the bit that gates the name field's text.
     */
    fun onChangePhone0(
        fieldId: Int
    ): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this@GeneralInfoBinding) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            true
        }
    }

    /**
     * Sets 0x8, which gates the website field's text.
     */
    fun onChangeWebsite0(
        fieldId: Int
    ): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this@GeneralInfoBinding) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            true
        }
    }

    /**
     * Only variable id 7 is accepted; any other id returns false and changes nothing. A non-null
     * argument that is not a GeneralInfoViewModel fails the cast and throws. Setting 0x20 makes
     * the next pass reread and re-register all five LiveData from the new view model.
     */
    override fun setVariable(vdId: Int, viewModel: Any?): Boolean {
        if (7 == vdId) {
            vmData = viewModel as GeneralInfoViewModel?
            synchronized(this@GeneralInfoBinding) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Reads the field's current text and writes it into the matching LiveData; with no view model
     * or a null LiveData, the edit goes nowhere. The write re-enters through onFieldChange and
     * schedules a pass that also updates the save button.
     */
    val nameWatcher = ChangeListener {
        val text = TextBindingAdapters.getTextString(nameField)
        val viewModel = vmData
        viewModel?.name?.setValue(text)
    }

    val addressWatcher = ChangeListener {
        val text = TextBindingAdapters.getTextString(addressField)
        val viewModel = vmData
        viewModel?.address?.setValue(text)
    }

    val phoneWatcher = ChangeListener {
        val text = TextBindingAdapters.getTextString(phoneField)
        val viewModel = vmData
        viewModel?.phone?.setValue(text)
    }

    val websiteWatcher = ChangeListener {
        val text = TextBindingAdapters.getTextString(websiteField)
        val viewModel = vmData
        viewModel?.website?.setValue(text)
    }

    /**
     * Works like the other watchers; its LiveData change arrives as id 4 and sets 0x10.
     */
    val workingHoursWatcher = ChangeListener {
        val text = TextBindingAdapters.getTextString(workingHoursField)
        val viewModel = vmData
        viewModel?.workingHours?.setValue(text)
    }

    val mCallback1 = ClickCallback(this, 1)

    /**
     * Runs after the watchers and callback are initialized, so they exist when invalidateAll runs.
     * The watchers read the fields only when invoked, after these assignments.
     */
    init {
        // Seven views are mapped: index 0 is the root LinearLayout, 1 to 5 are the text fields and
        // 6 is the button. Their tags are cleared after lookup.
        val bs = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null)
        (bs[0] as LinearLayout).setTag(null)
        nameField = bs[1] as EditText
        nameField.setTag(null)
        addressField = bs[2] as EditText
        addressField.setTag(null)
        phoneField = bs[3] as EditText
        phoneField.setTag(null)
        websiteField = bs[4] as EditText
        websiteField.setTag(null)
        workingHoursField = bs[5] as EditText
        workingHoursField.setTag(null)
        saveButton = bs[6] as Button
        saveButton.setTag(null)
        setRootTag(root)
        // Called last so the first pass sees every field assigned. It sets only 0x40, which every
        // data and wiring mask includes.
        invalidateAll()
    }
}
