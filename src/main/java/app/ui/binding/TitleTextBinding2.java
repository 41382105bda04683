package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.ItemEventListener;
import app.pos.ui.DiffableItem;
import app.util2.ViewBindingsKt;

/**
 * Shows the item's htmlText in titleText. Dirty bits: 0x2 item, 0x4 full rebind.
 */
public final class TitleTextBinding2 extends ProductTextBinding {

    // views
    public final TextView titleText;

    public TitleTextBinding2(b0.e_2 bindingComponent, View root) {
        this(bindingComponent, root, b0.l_2.j(bindingComponent, root, 1, null, null));
    }

    private TitleTextBinding2(b0.e_2 bindingComponent, View root, Object[] bindings) {
        // Passes 0; k() always returns false and b() never calls t().
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        q(root);
        h();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites the all-ones start value with 0x4, so the first b() after the constructor sets
     * the text.
     */
    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1l << 2;
        }
        m();
    }
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Id 4 stores listener without marking a bit, because b() never reads it. Id 7, the item,
     * marks 0x2.
     */
    @Override
    public final boolean r(int variableId, Object variable) {
        if (4 == variableId) {
            this.listener = (ItemEventListener) variable;
            return true;
        }
        if (7 == variableId) {
            this.item = (DiffableItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            a(7);
            m();
            return true;
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        DiffableItem item = this.item;
        // 0x6 is item (0x2) or full rebind (0x4). htmlText is null when item is null.
        long itemDirty = dirtyFlags & 0x6l;
        String itemHtmlText = itemDirty != 0 && item != null ? item.htmlText : null;
        if (itemDirty != 0) {
            ViewBindingsKt.setTextOrEmpty(this.titleText, itemHtmlText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
