/*
 * Binds an IdItem table group to a tile whose background shade follows the group key and whose add
 * button reports taps to an ItemClickListener. A new group sets bit 2 and a full rebind sets bit
 * 4. executeBindings() reapplies the shade for either bit and attaches the click callback only for
 * bit 4. Clicks read the handler and group fields when they happen, so the click sees new values
 * without a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import app.tables.IdItem;
import app.tables.ItemClickListener;
import app.tables.ShadeUtils;

public final class TablesGroupBinding extends TablesGroupBindingBase implements ClickCallback.Listener {
    /**
     * Bits: 1 handler, 2 group, 4 full rebind. The initial -1 is replaced by 4 in the
     * constructor's invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    public final LinearLayout addButton;
    public final ClickCallback callback;

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The current group, possibly null, is forwarded only when a handler is set. The callback
        // id is not checked.
        ItemClickListener handler = this.handler;
        IdItem idItem = this.tablesGroup;
        if (handler != null) {
            handler.onAddTablesGroupClick(view, idItem);
        }
    }

    public TablesGroupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Two slots are mapped: 0 is the root layout and 1 is the add button.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private TablesGroupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, 0);
        this.container = (ConstraintLayout) mapBindings[0];
        this.container.setTag(null);
        this.addButton = (LinearLayout) mapBindings[1];
        this.addButton.setTag(null);
        setRootTag(view);
        // The callback is created before invalidateAll(), so the first pass has a non-null
        // callback to attach.
        this.callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        if (4 == i) {
            this.handler = (ItemClickListener) obj;
            // Bit 1 is never tested in executeBindings(), because the click reads the handler field directly.
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == i) {
            setTablesGroup((IdItem) obj);
            return true;
        }
        return false;
    }

    public final void setTablesGroup(IdItem idItem) {
        this.tablesGroup = idItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IdItem idItem = this.tablesGroup;
        // Mask 6 covers bits 2 and 4. With no group set, the key defaults to 0 and is still passed
        // to setShade(), so a cleared group shades the tile with key 0.
        long groupFlags = 6 & j2;
        long j = groupFlags != 0 && idItem != null ? idItem.getKey() : 0;
        if (groupFlags != 0) {
            ShadeUtils.setShade(this.container, j);
        }
        if ((j2 & 4) != 0) {
            this.addButton.setOnClickListener(this.callback);
        }
    }
}
