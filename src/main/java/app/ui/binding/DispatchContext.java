package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pos.ui.PrinterSettingsDialog;

/**
 * Base of the fiscal printer test dialog (dialog_test_fiscal): the test, print, close, report, reset, tax and confirm buttons, the printer spinner and the address text, with the printer settings dialog it binds. Slots 0-2 hold the observed LiveData.
 */
public abstract class DispatchContext extends ViewDataBinding {
    public final Button fiscalTestButton;
    public final Button testPrintButton;
    public final Button testPrintHalfButton;
    public final Button closeButton;
    public final Button dailyReportButton;
    public final Button resetConfigButton;
    public final Button taxConfigButton;
    public final Button confirmButton;
    public final Spinner spinner;
    public final TextView addressText;
    public PrinterSettingsDialog dialog;

    public DispatchContext(DataBindingComponent _bindingComponent, View _root, Button fiscalTestButton, Button testPrintButton, Button testPrintHalfButton, Button closeButton, Button dailyReportButton, Button resetConfigButton, Button taxConfigButton, Button confirmButton, Spinner spinner, TextView addressText) {
        super(_bindingComponent, _root, 7);
        this.fiscalTestButton = fiscalTestButton;
        this.testPrintButton = testPrintButton;
        this.testPrintHalfButton = testPrintHalfButton;
        this.closeButton = closeButton;
        this.dailyReportButton = dailyReportButton;
        this.resetConfigButton = resetConfigButton;
        this.taxConfigButton = taxConfigButton;
        this.confirmButton = confirmButton;
        this.spinner = spinner;
        this.addressText = addressText;
    }

    public abstract void setViewModel(PrinterSettingsDialog dialog);

    /** The dialog, spinner and inflation under the names PrinterSettingsDialog uses. */
    public PrinterSettingsDialog getHandler() {
        return dialog;
    }

    public void setHandler(PrinterSettingsDialog handler) {
        setViewModel(handler);
    }

    public Spinner getSpinnerFiscalDeviceModel() {
        return spinner;
    }

    public static DispatchContext inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.dialog_test_fiscal, null, false, null);
    }
}
