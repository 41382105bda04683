package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Data binding wiring for LoadingOverlay. */
public abstract class LoadingOverlayBinding extends b0.l_2 {
    public final ConstraintLayout rootLayout;
    public androidx.lifecycle.LiveData<Integer> count;
    public LoadingOverlayBinding(b0.e_2 _bindingComponent, View _root, ConstraintLayout rootLayout)
              {
        // The 1 matches the single slot, 0, that ProgressBarBinding passes to t() for count and
        // checks in k().
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
    }
}
