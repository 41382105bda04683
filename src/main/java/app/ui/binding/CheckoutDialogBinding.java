/*
 * Holds the views of a dialog layout and an RfidCardDialog presenter, leaving setPresenter() and
 * all binding work to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.employees.ui.RfidCardDialog;

/** Data binding wiring for CheckoutDialog. */
public abstract class CheckoutDialogBinding extends androidx.databinding.ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final Button fixSwitch;
    public final EditText amountInput;
    public final FrameLayout contentFrame;
    public final LinearLayout itemsLayout;
    public final TextView titleText;
    public CheckoutDialogBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
              Button cancelButton, Button confirmButton, Button fixSwitch,
              EditText amountInput, FrameLayout contentFrame, LinearLayout itemsLayout,
              TextView titleText) {
        // Reserves four observation slots, so a subclass can register up to four observables under
        // indexes 0 to 3 and must handle them in its onFieldChange().
        super(_bindingComponent, _root, 4);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.fixSwitch = fixSwitch;
        this.amountInput = amountInput;
        this.contentFrame = contentFrame;
        this.itemsLayout = itemsLayout;
        this.titleText = titleText;
    }
    /**
     * Abstract, so storing presenter, marking dirty bits and requesting a rebind all happen in the
     * subclass.
     */
    public abstract void setPresenter(RfidCardDialog presenter);
    public RfidCardDialog presenter;

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

}
