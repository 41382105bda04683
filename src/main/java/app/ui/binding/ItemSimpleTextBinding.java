package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.customersearch.SearchItem;

/**
 * Binds a SearchItem's title into label. Dirty bits: 0x1 after setItem, 0x2 after invalidateAll(); executeBindings() acts
 * when either bit is set.
 */
public final class ItemSimpleTextBinding extends ProfileLabelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427754, 2);
    }
    public long mDirtyFlags;
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a bit OR-ed in by a setter during this pass is kept
        // for the next executeBindings().
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchItem item = this.item;
        long itemFlags = dirtyFlags & 0x3L;
        // With no item the label gets null instead of keeping the old title.
        String label_title = itemFlags != 0L && item != null ? item.title : null;
        if (itemFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, label_title);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebindInternal();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 7 carries the item; any other id returns false and changes nothing.
        if (7 == variableId) {
            setItem((SearchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setItem(SearchItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    public ItemSimpleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label) {
        super(bindingComponent, root, label);
    }
}
