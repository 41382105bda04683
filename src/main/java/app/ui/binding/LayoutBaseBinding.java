package app.ui.binding;

import android.view.View;

import b0.l_2;

/**
 * Bare base that forwards its constructor arguments to l_2 unchanged.
 */
public abstract class LayoutBaseBinding extends l_2 {
    public static final int layoutId = 0;

    public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
