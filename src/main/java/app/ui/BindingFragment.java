package app.ui;

import androidx.databinding.ViewDataBinding;

public abstract class BindingFragment<T extends ViewDataBinding, S> extends BaseBindingDialogFragment<T> {
    // The screen's listener that FragmentAttachListener hands to each attached fragment.
    public Object binding2;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder after destruction so the fragment instance no longer references it.
        this.binding2 = null;
    }

    public BindingFragment(int layoutId) {
        super(layoutId);
    }
}
