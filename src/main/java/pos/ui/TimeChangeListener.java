/*
 * Rebuilds the reservation time whenever the time picker changes. It combines the picked hour and
 * minute with the date held in the view model's date label and hands them, with the binding, to
 * the dialog's updateTime.
 */
package pos.ui;

import android.widget.TimePicker;

import java.util.Date;

import app.ui.binding.TimePickerBindingBase;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final ReservationTimeDialog dialog;
    public final TimePickerBindingBase binding;

    public TimeChangeListener(ReservationTimeDialog dialog, TimePickerBindingBase binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        ReservationTimeDialog dialog = this.dialog;
        NamedKey reservationTime = dialog.createViewModel().getDateLabel().getValue();
        // Fall back to the current date when no date was picked yet
        long date = reservationTime != null ? reservationTime.getEntityId() : new Date().getTime();
        dialog.updateTime(binding, date, hourOfDay, minute);
    }
}
