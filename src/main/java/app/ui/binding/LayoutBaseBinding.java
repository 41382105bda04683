package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Bare base that forwards its constructor arguments to ViewDataBinding unchanged.
 */
public abstract class LayoutBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
