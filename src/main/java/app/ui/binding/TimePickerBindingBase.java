/*
 * Base binding for a time picker layout: it keeps the two buttons and the TimePicker as final
 * fields, holds the dialog and viewModel variables as plain public fields, and reserves four
 * observed local fields through the ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pos.ui.ReceiptViewModel;
import pos.ui.ReservationTimeDialog;

public abstract class TimePickerBindingBase extends ViewDataBinding {
    public ReservationTimeDialog dialog;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TimePicker timePicker;
    public ReceiptViewModel viewModel;
    public TimePickerBindingBase(DataBindingComponent component, View view, Button cancelButton, Button confirmButton, TimePicker timePicker) {
        super(component, view, 4);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.timePicker = timePicker;
    }
}
