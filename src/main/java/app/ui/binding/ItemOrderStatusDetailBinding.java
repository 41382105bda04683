/*
 * Binds a SearchItem into an icon and three text views. setItem(), or setVariable() with id 7,
 * stores the item, sets a dirty bit and requests a rebind. executeBindings() later copies and
 * clears the bits under the lock, derives the texts and icon from the item, and writes them only
 * when a bit was set. Nothing inside the item is observed, so a change to it shows only after
 * another setItem() or invalidateAll().
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.customersearch.SearchItem;
import app.util2.ViewBindingsKt;
import kotlin.NoWhenBranchMatchedException;

/**
 * Dirty bits: 0x1 item set through setItem, 0x2 full rebind from invalidateAll(); executeBindings() masks both with 0x3.
 */
public final class ItemOrderStatusDetailBinding extends ItemOrderStatusBinding {
    public long mDirtyFlags;
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchItem item = this.mItem;
        // Example: after setItem() alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the views are
        // written; with no bit set the pass writes nothing.
        long itemFlags = dirtyFlags & 0x3L;
        String item_title;
        String item_address;
        String item_detail;
        int iconRes;
        // A null item with a bit set still writes the views: three null texts and icon resource 0.
        if (itemFlags != 0L && item != null) {
            item_title = item.title;
            item_address = item.address;
            item_detail = item.detail;
            // icon resource chosen by the item's type
            switch (item.type.ordinal()) {
                case 0:
                    iconRes = 2131230912;
                    break;
                case 1:
                    iconRes = 2131231196;
                    break;
                case 2:
                    iconRes = 2131230932;
                    break;
                // A type with an ordinal above 2 ends executeBindings() with NoWhenBranchMatchedException. A
                // null type throws before the switch.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            item_title = null;
            iconRes = 0;
            item_address = null;
            item_detail = null;
        }
        if (itemFlags != 0L) {
            ViewBindingsKt.loadImage(this.mIcon, null, new ColorDrawable(iconRes), iconRes, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, item_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, item_address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetail, item_detail);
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false without touching the item.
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
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any bit already pending, so an earlier invalidateAll() is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public ItemOrderStatusDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView Icon,TextView Title,TextView Subtitle,TextView Detail) {
        super(bindingComponent, root,Icon,Title,Subtitle,Detail);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which can drop a pending 0x1, but 0x2 passes the same 0x3
            // mask, so the next pass still writes everything.
            mDirtyFlags = 0x2L;
        }
        requestRebindInternal();
    }
}
