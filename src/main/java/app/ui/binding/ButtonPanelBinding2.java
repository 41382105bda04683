/*
 * Holds the typed views of a panel with a positive and a negative button, a ConstraintLayout
 * container, and title and message texts. The two inflate() overloads build it from the
 * activity_stop_pos_terminal_service layout through the data-binding base class. Its subclass
 * ButtonPanelWithIdsBinding binds no data into these views.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ButtonPanelBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final Button positiveButton;
    public final Button negativeButton;
    public final ConstraintLayout buttonPanel;
    public final TextView titleView;
    public final TextView messageView;

    public ButtonPanelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Button positiveButton, Button negativeButton,
            ConstraintLayout buttonPanel, TextView titleView, TextView messageView) {
        // The local field count is 0, so there are no observed fields. ButtonPanelWithIdsBinding's
        // onFieldChange() returns false for every call.
        super(bindingComponent, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonPanel = buttonPanel;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public static ButtonPanelBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root, and the null last
        // argument passes no custom binding component.
        return inflateInternal(inflater, mk.ebar.management.R.layout.activity_stop_pos_terminal_service, root, attachToRoot, null);
    }

    public static ButtonPanelBinding2 inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back unattached, so the caller
        // must add getRoot() to a layout itself.
        return inflate(inflater, null, false);
    }
}
