/*
 * Abstract binding with left and right buttons, a progress bar and a PrinterPickerDialog handler.
 * It tells the base to track two observed local fields and leaves setHandler() to the concrete
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.pos.ui.PrinterPickerDialog;

public abstract class LoadingButtonsBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final Button leftButton;
    public final Button rightButton;
    public final ProgressBar progressBar;
    // variables
    public PrinterPickerDialog mHandler;

    public LoadingButtonsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Button left, Button right, ProgressBar progress) {
        super(_bindingComponent, _root, 2);
        this.leftButton = left;
        this.rightButton = right;
        this.progressBar = progress;
    }

    public abstract void setHandler(PrinterPickerDialog handler);

    public static final int viewIdDefault = 0;
}
