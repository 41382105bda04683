/*
 * Abstract base holding an ItemEventListener and a DiffableItem; it lets the subclass choose the
 * observation slot count, which TitleTextBinding2 sets to 0.
 */
package app.ui.binding;

import android.view.View;

import app.ui.ItemEventListener;
import app.pos.ui.DiffableItem;

/** Data binding wiring for ProductText. */
public abstract class ProductTextBinding extends androidx.databinding.ViewDataBinding {
    public ProductTextBinding(Object _bindingComponent, View _root, int _localFieldCount)
              {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public ItemEventListener listener;

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public DiffableItem item;

}
