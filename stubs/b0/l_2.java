package b0;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The shrunk build's name of androidx.databinding.ViewDataBinding, kept for the bindings that extend it. */
public abstract class l_2 extends ViewDataBinding {

    /** SDK_INT under the short name the bindings read it by. */
    public static final int o = SDK_INT;

    protected l_2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected l_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
