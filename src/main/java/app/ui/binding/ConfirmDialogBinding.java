/*
 * Abstract binding for a layout with a confirm button, a cancel button and a message text view,
 * plus a ReceiptViewModel3 and an OrderActionsFragment handler that subclasses fill in. The base
 * gets one observed local field, the slot its subclasses use for the paid receipts live data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.receipt.OrderActionsFragment;
import app.receipt3.ReceiptViewModel3;

public abstract class ConfirmDialogBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView messageView;
    // variables
    public ReceiptViewModel3 mViewModel;
    public OrderActionsFragment mHandler;

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Button confirm, Button cancel, TextView messageView) {
        super(_bindingComponent, _root, 1);
        this.confirmButton = confirm;
        this.cancelButton = cancel;
        this.messageView = messageView;
    }
}
