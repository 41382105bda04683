/*
 * Renders a DiffableItem's htmlText into a single TextView. Setting the item marks 0x2 and
 * requests a rebind, and executeBindings() writes the text on 0x2 or on a full rebind (0x4). The
 * listener variable is stored but takes no part in binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.ItemEventListener;
import app.pos.ui.DiffableItem;
import app.util2.ViewBindingsKt;

public final class TitleTextBinding2 extends ProductTextBinding {

    // views
    public final TextView titleText;

    public TitleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: titleText at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TitleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0; onFieldChange() always returns false and executeBindings() never calls updateLiveDataRegistration().
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[0];
        // Clears the tag that mapBindings() used to find titleText.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites the all-ones start value with 0x4, so the first executeBindings() after the constructor sets
     * the text.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l << 2;
        }
        requestRebindInternal();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never need a rebind.
        return false;
    }

    /**
     * Id 4 stores listener without marking a bit, because executeBindings() never reads it. Id 7, the item,
     * marks 0x2.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            this.listener = (ItemEventListener) variable;
            return true;
        }
        if (7 == variableId) {
            this.item = (DiffableItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            notifyPropertyChanged(7);
            // Schedules executeBindings() instead of writing the text at once.
            requestRebindInternal();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets an item set during this pass mark a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // item
        DiffableItem item = this.item;
        long itemDirty = dirtyFlags & 0x6l;
        // A null item gives null text, which setTextOrEmpty() receives as is; a pass without 0x2
        // or 0x4 writes nothing.
        String itemHtmlText = itemDirty != 0 && item != null ? item.htmlText : null;
        if (itemDirty != 0) {
            ViewBindingsKt.setTextOrEmpty(this.titleText, itemHtmlText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
