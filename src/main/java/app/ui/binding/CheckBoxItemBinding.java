/*
 * Binds a TitledItem to a single check box: the item's title becomes the label and its enabled
 * live value drives the checked state. setVariable() and live-value changes set dirty bits, and
 * executeBindings() consumes those bits and pushes only the parts they cover into the view.
 * Registering the enabled source under id 0 is what routes its later changes to onFieldChange().
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import app.pos.ui.TitledItem;
import app.ui.ItemEventListener;

public final class CheckBoxItemBinding extends CheckBoxItemBindingBase {
    public CheckBoxChangeListener checkedListener;
    /**
     * Dirty bits: 1 enabled value, 4 item, 8 full rebind. Starts at 0 until invalidateAll().
     */
    public long mDirtyFlags;

    public CheckBoxItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, CheckBox checkBox) {
        super(dataBindingComponent, view, checkBox);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // This stores clickHandler without marking any bit dirty or requesting a rebind, since
        // executeBindings() reads no handler.
        if (4 == i) {
            this.clickHandler = (ItemEventListener) obj;
            return true;
        }
        if (7 == i) {
            this.item = (TitledItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(7);
            requestRebindInternal();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            androidx.lifecycle.MutableLiveData liveDataSource = (androidx.lifecycle.MutableLiveData) obj;
            // Only field id 0 sets bit 1. Returning true lets the base class schedule the rebind,
            // while any other id leaves the flags untouched.
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change arriving during binding
            // lands in a fresh set and triggers another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitledItem titledItem = this.item;
        // Mask 13 covers bits 1, 4 and 8, and mask 12 covers 4 and 8. With only bit 4 set (a new
        // item), both the checked state and the title refresh. With only bit 1 set (an enabled
        // change), only the checked state is reapplied and the title is left as it is.
        long j4 = j & 13;
        boolean z = false;
        String str = null;
        if (j4 != 0) {
            androidx.lifecycle.LiveData liveDataSource;
            if (titledItem != null) {
                liveDataSource = titledItem.getEnabled();
            } else {
                liveDataSource = null;
            }
            updateLiveDataRegistration(0, liveDataSource);
            // safeUnbox turns a null value into false, so a missing item or an unset enabled value
            // leaves the box unchecked.
            z = androidx.databinding.ViewDataBinding.safeUnbox(liveDataSource != null ? (Boolean) liveDataSource.getValue() : null);
            if ((j & 12) != 0 && titledItem != null) {
                str = titledItem.getTitle();
            }
        }
        if (j4 != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, z);
        }
        if ((j & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, str);
        }
        if ((j & 8) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.b(this.checkBox, this.checkedListener);
        }
    }
}
