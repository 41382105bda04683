package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Data binding wiring for LoadingOverlay. */
public abstract class LoadingOverlayBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public androidx.lifecycle.LiveData<Integer> count;
    public LoadingOverlayBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout)
              {
        // The 1 matches the single slot, 0, that ProgressBarBinding passes to updateLiveDataRegistration() for count and
        // checks in onFieldChange().
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
    }
}
