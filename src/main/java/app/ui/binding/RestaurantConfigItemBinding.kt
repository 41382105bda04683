/*
 * Binds one restaurant setting row: a single label whose text, trailing icon, alpha, enabled state
 * and click handler come from a DeviceItem and a RestaurantSettingsViewModel. Three LiveData
 * sources are watched: the view model's restaurant active flag, its configs and the item's config
 * value. Each is registered in a slot that onFieldChange() maps back to a dirty bit.
 * executeBindings() takes and clears the bits, then refreshes each group of views only when one of
 * its source bits is set. A click on the enabled label hands the item and the current configs to
 * the view model.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.settings.DeviceItem
import app.settings.RestaurantConfigValue
import app.settings.RestaurantSettingsViewModel
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import mk.ebar.management.data.model.TranslatableModel

class RestaurantConfigItemBinding : SingleTextBindingBase, ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val labelView get() = label
    private var mItem
        get() = device
        set(value) { device = value }
    private var mViewModel
        get() = settingsViewModel
        set(value) { settingsViewModel = value }
    // Bits: 1 = restaurant active LiveData, 2 = configs LiveData, 4 = item config value LiveData,
    // 8 = view model, 16 = item, 32 = full rebind.
    var mDirtyFlags: Long = -1L

    /**
     * Callback id 1 reaches the label only through ViewBindingAdapter.setOnClick(), which uses the
     * restaurant active state as the clickable flag.
     */
    val mCallback11: ClickCallback

    /**
     * Two tagged views are mapped: the card in slot 0 and the label in slot 1.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[1] as TextView) {
        (bindings[0] as CardView).tag = null
        this.labelView.tag = null
        setRootTag(root)
        this.mCallback11 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) return true
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 32 is part of every mask in executeBindings(), so every view is refreshed.
            this.mDirtyFlags = 32L
        }
        requestRebindInternal()
    }

    /**
     * Variable id 4 is the view model (bit 8) and id 7 is the item (bit 16, set through
     * setItem()); other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (4 == variableId) {
            this.mViewModel = variable as RestaurantSettingsViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
            }
            notifyPropertyChanged(4)
            requestRebindInternal()
            return true
        }
        if (7 == variableId) {
            setItem(variable as DeviceItem?)
            return true
        }
        return false
    }

    /**
     * Local field 0 is restaurant active (bit 1), 1 is configs (bit 2) and 2 is the item's config
     * value (bit 4), matching the slots used in executeBindings(); only fieldId 0 marks anything dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    `object` as MutableLiveData<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            this.mDirtyFlags = this.mDirtyFlags or 4L
                            return true
                        }
                    }
                }
                return false
            }
            `object` as LiveData<*>?
            return onChangeViewModelConfigs(fieldId)
        }
        `object` as LiveData<*>?
        return onChangeViewModelRestaurantActive(fieldId)
    }

    /**
     * Handles local field 1. Bit 2 makes the next rebind recompute the label's alpha.
     */
    fun onChangeViewModelConfigs(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Handles local field 0. Bit 1 makes the next rebind recompute the label's enabled, focusable
     * and click state.
     */
    fun onChangeViewModelRestaurantActive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    fun setItem(item: DeviceItem?) {
        this.mItem = item
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        notifyPropertyChanged(7)
        requestRebindInternal()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        val item = this.mItem
        var alpha = 0.0f
        var viewModelRestaurantActiveValue = false
        // Mask 0x2b is bits 1, 2, 8 and 32. Mask 0x29 narrows it to the active flag (1), the view
        // model (8) and a full rebind (32), and mask 0x2a narrows it to the configs (2), the view
        // model and a full rebind.
        if (dirtyFlags and 0x2bL != 0L) {
            if (dirtyFlags and 0x29L != 0L) {
                val viewModelRestaurantActive = if (viewModel != null) viewModel.isRestaurantActive else null
                // Registration runs again on each such pass, so a new view model moves the slot 0
                // observation to its own LiveData.
                updateLiveDataRegistration(0, viewModelRestaurantActive)
                // safeUnbox turns a missing or null value into false, so with no view model the
                // label is disabled and cannot be clicked.
                viewModelRestaurantActiveValue = ViewDataBinding.safeUnbox(if (viewModelRestaurantActive != null) viewModelRestaurantActive.value else null)
            }
            if (dirtyFlags and 0x2aL != 0L) {
                val viewModelConfigs = if (viewModel != null) viewModel.configs else null
                updateLiveDataRegistration(1, viewModelConfigs)
                val viewModelConfigsIsNotNull = (if (viewModelConfigs != null) viewModelConfigs.value else null) != null
                if (viewModelConfigsIsNotNull) {
                    dirtyFlags = dirtyFlags or 128L
                } else {
                    dirtyFlags = dirtyFlags or 64L
                }
                // Example: while the configs value is still null the alpha is 0.9. Once a value
                // arrives, bit 2 triggers a rebind and the alpha becomes 1.0.
                alpha = if (viewModelConfigsIsNotNull) 1.0f else 0.9f
            }
        }
        // Mask 0x34 is bits 4, 16 and 32. The name text uses mask 0x30 (item change or full rebind
        // only), so a change in the config value refreshes only the icon.
        val dirtyItem = dirtyFlags and 0x34L
        var itemConfigModelLocalizedName: String? = null
        var icon = 0
        if (dirtyItem != 0L) {
            if (dirtyFlags and 0x30L != 0L) {
                val itemConfigModel: TranslatableModel? = if (item != null) item.model else null
                itemConfigModelLocalizedName = if (itemConfigModel != null) itemConfigModel.localizedName else null
            }
            val itemConfigValue = if (item != null) item.configValue else null
            // Slot 2 matches localFieldId 2 in onFieldChange(), so a new config value sets bit 4 and refreshes
            // only the icon.
            updateLiveDataRegistration(2, itemConfigValue)
            val itemConfigValueValue = if (itemConfigValue != null) itemConfigValue.value as RestaurantConfigValue? else null
            // A missing item, config value LiveData or value gives icon 0.
            icon = if (itemConfigValueValue != null) itemConfigValueValue.iconResId else 0
        }
        if (dirtyFlags and 0x2aL != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.labelView.setAlpha(alpha)
        }
        if (dirtyFlags and 0x29L != 0L) {
            this.labelView.setEnabled(viewModelRestaurantActiveValue)
            this.labelView.setFocusable(viewModelRestaurantActiveValue)
            ViewBindingAdapter.setOnClick(this.labelView, this.mCallback11, viewModelRestaurantActiveValue)
        }
        if (dirtyFlags and 0x30L != 0L) {
            TextViewBindingAdapter.setText(this.labelView, itemConfigModelLocalizedName)
        }
        if (dirtyItem != 0L) {
            val view = this.labelView
            // Icon 0 removes every compound drawable. Otherwise the icon is drawn at its intrinsic
            // size in the right-hand slot. The early return ends executeBindings(), and nothing
            // follows this block.
            if (icon == 0) {
                view.setCompoundDrawables(null, null, null, null)
                return
            }
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }
    }

    /**
     * The item and configs are read at click time. Without a view model or a configs LiveData
     * nothing happens, while a null item or a null configs value is passed on.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val viewModel: RestaurantSettingsViewModel?
        val item: DeviceItem?
        viewModel = this.mViewModel
        item = this.mItem
        if (viewModel != null) {
            val configs = viewModel.configs
            if (configs != null) {
                viewModel.onItemClick(
                    callbackArg_0,
                    item,
                    configs.value
                )
            }
        }
    }
}
