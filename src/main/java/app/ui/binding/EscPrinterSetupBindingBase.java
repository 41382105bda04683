/*
 * Holds the setup button and the printer item and handler variables used by the subclass. It
 * registers no observables, so its observable slot count is 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pos.ui.FiscalPrinterActions;
import app.pos.ui.PosItem;

public abstract class EscPrinterSetupBindingBase extends ViewDataBinding {
    public PosItem printerItem;
    public FiscalPrinterActions printerHandler;

    public EscPrinterSetupBindingBase(final DataBindingComponent _bindingComponent, View _root,
         final Button setupButton) {
        super(_bindingComponent, _root, 0);
        this.setupButton = setupButton;
    }
    public static final int DEFAULT_INDEX = 0;
    public final Button setupButton;

}
