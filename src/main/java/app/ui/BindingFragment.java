package app.ui;

import app.binding.LayoutBinding;
import app.receipt3.BindingHolder;

public abstract class BindingFragment<T extends LayoutBinding, S> extends BaseBindingDialogFragment<T> {
    public BindingHolder binding2;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder after destruction so the fragment instance no longer references it.
        this.binding2 = null;
    }

    public BindingFragment(int i) {
        super(i);
    }
}
