/*
 * Binds the add-floor row by mapping the root and the clickable linear layout, building one click
 * callback and forcing a full rebind. Setting the listener or the floor only raises a dirty bit
 * and schedules a rebind, because no view shows either value. The first executeBindings attaches
 * the click callback. The click then reads whatever listener and floor are set at that moment, so
 * a later setFloor takes effect without any view update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickCallback;
import app.tables.FooterItem;
import app.tables.ItemClickListener;

public final class AddFloorsBinding extends AddFloorBinding implements ClickCallback.Listener {

    public final ClickCallback addFloorsListener;
    public final LinearLayout addFloorsView;
    /**
     * Bits: 1 listener set, 2 floor set, 4 full rebind. The -1 lasts only until the constructor's
     * invalidateAll sets 4.
     */
    public long mDirtyFlags = -1L;

    public AddFloorsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Two tagged views are mapped: index 0 is the root constraint layout and index 1 the
        // linear layout that takes clicks. Both tags are cleared once mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addFloorsView = (LinearLayout) bindings[1];
        this.addFloorsView.setTag(null);

        setRootTag(root);
        // The source id 1 comes back to _internalCallbackOnClick, which does not check it because
        // this row has one clickable view.
        this.addFloorsListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves both fields unchanged.
        if (4 == variableId) {
            this.floorCallbackHandler = (ItemClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (7 == variableId) {
            setFloor((FooterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setFloor(FooterItem floor) {
        this.floorHandler = floor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. Bits 1 and 2 are cleared here without touching
        // any view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addFloorsView.setOnClickListener(this.addFloorsListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickListener floorCallback = this.floorCallbackHandler;
        FooterItem floor = this.floorHandler;
        // With no listener the click is dropped. A null floor is forwarded as is.
        if (floorCallback != null) {
            floorCallback.onAddTablesFloorClick(callbackArg_0, floor);
        }
    }
}
