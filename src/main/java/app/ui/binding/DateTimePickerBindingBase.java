/*
 * Base of the date and time picker binding: it keeps the two buttons and the two pickers as final
 * fields set once in the constructor, and it reserves no observed local fields, so a subclass adds
 * only the flag handling.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimePickerBindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public final Button cancelButton;
    public final Button confirmButton;
    public final DatePicker datePicker;
    public final TimePicker timePicker;

    static {
        LAYOUT_ID = 0;
    }

    public DateTimePickerBindingBase(DataBindingComponent component, View view, Button cancelButton, Button confirmButton, DatePicker datePicker, TimePicker timePicker) {
        super(component, view, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }
}
