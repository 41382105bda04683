package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import b0.e_2;
import b0.l_2;

/**
 * Holds the four picker views. The subclass adds no expressions, so there is nothing to recompute.
 */
public abstract class DateTimePickerBindingBase extends l_2 {
    public static final int LAYOUT_ID;
    public final Button cancelButton;
    public final Button confirmButton;
    public final DatePicker datePicker;
    public final TimePicker timePicker;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * The argument order must match the order the subclass passes the views in.
     */
    public DateTimePickerBindingBase(e_2 component, View view, Button cancelButton, Button confirmButton, DatePicker datePicker, TimePicker timePicker) {
        super(component, view, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }
}
