/*
 * Maps two tagged views, builds one click callback with source id 1 and calls invalidateAll, so
 * the first executeBindings attaches that callback to the row. After that, setVariable and
 * setTable only raise bit 1 or 2 and schedule a rebind. hasPendingBindings reports those bits
 * until executeBindings consumes them without changing any view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickCallback;
import app.tables.AddTableItem;
import app.tables.OrderViewModel;

/**
 * Row that adds a orderState. The view model and the orderState are read only at click time and are never
 * pushed into views.
 */
public final class AddTableBinding extends AbstractOrderBinding implements ClickCallback.Listener {

    public final ClickCallback addTableListener;
    public final LinearLayout addTableView;
    /**
     * Bits: 1 view model set, 2 orderState set, 4 full rebind.
     */
    public long mDirtyFlags = -1L;

    public AddTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Index 0 is the root constraint layout and index 1 the clickable row. Their tags are
        // cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addTableView = (LinearLayout) bindings[1];
        this.addTableView.setTag(null);

        setRootTag(root);
        this.addTableListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flags rather than OR-ing them, so earlier bits 1 and
            // 2 are dropped. Bit 4 alone already redoes the only binding this class performs.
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
        // Id 4 takes the view model and raises bit 1. Id 7 goes through setTable, so both entry
        // points for the item raise bit 2 the same way. Any other id is refused with false.
        if (4 == variableId) {
            this.orderViewModel = (OrderViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (7 == variableId) {
            setTable((AddTableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setTable(AddTableItem orderState) {
        this.orderState = orderState;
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
            // The flags are copied and cleared under the lock. A change arriving during this pass
            // then sets fresh bits and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 1 and 2 have no effect here, since the click handler reads both values itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addTableView.setOnClickListener(this.addTableListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        OrderViewModel orderViewModel = this.orderViewModel;
        AddTableItem orderState = this.orderState;
        // Without a view model the click is dropped. A null orderState is passed through as is.
        if (orderViewModel != null) {
            orderViewModel.onAddTableClick(callbackArg_0, orderState);
        }
    }
}
