/*
 * Abstract base for a binding with no bound views. Its static inflate() builds it from the
 * item_no_orders layout with no binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

public abstract class SimpleBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The subclass chooses how many local fields are declared.
     */
    public SimpleBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SimpleBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_no_orders, root, attachToRoot, null);
    }
}
