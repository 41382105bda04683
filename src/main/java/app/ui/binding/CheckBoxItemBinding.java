package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import app.pos.ui.TitledItem;
import app.ui.ItemEventListener;

/**
 * Check box row. The checked state follows the item's enabled source and the text comes from its
 * title.
 */
public final class CheckBoxItemBinding extends CheckBoxItemBindingBase {
    public CheckBoxChangeListener checkedListener;
    /**
     * Dirty bits: 1 enabled value, 4 item, 8 full rebind. Starts at 0 until h().
     */
    public long mDirtyFlags;

    public CheckBoxItemBinding(b0.e_2 dataBindingComponent, View view, CheckBox checkBox) {
        super(dataBindingComponent, view, checkBox);
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean r(int i, Object obj) {
        if (4 == i) {
            // The click handler is stored without a dirty bit or a rebind.
            this.clickHandler = (ItemEventListener) obj;
            return true;
        }
        if (7 == i) {
            this.item = (TitledItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            a(7);
            m();
            return true;
        }
        return false;
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        if (i == 0) {
            androidx.lifecycle.MutableLiveData liveDataSource = (androidx.lifecycle.MutableLiveData) obj;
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
    public final void b() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitledItem titledItem = this.item;
        // 13 = 8|4|1: the checked state depends on the item and on its enabled value.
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
            t(0, liveDataSource);
            z = b0.l_2.o(liveDataSource != null ? (Boolean) liveDataSource.getValue() : null);
            // 12 = 8|4: the title changes only with the item, not with enabled.
            if ((j & 12) != 0 && titledItem != null) {
                str = titledItem.getTitle();
            }
        }
        if (j4 != 0) {
            c0.b_2.a(this.checkBox, z);
        }
        if ((j & 12) != 0) {
            c0.g_2.c(this.checkBox, str);
        }
        // The change listener is attached only on a full rebind.
        if ((j & 8) != 0) {
            c0.b_2.b(this.checkBox, this.checkedListener);
        }
    }
}
