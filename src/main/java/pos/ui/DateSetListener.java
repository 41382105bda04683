/*
 * Applies a date chosen in a date picker to a shared Calendar and publishes it to the receipt view
 * model twice: as epoch milliseconds in selectedDate and as formatted text in selectedDateLabel.
 * The Calendar's other fields, such as the time of day, keep their earlier values, so only the
 * date part changes.
 */
package pos.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

import app.util2.AppUtilsKt;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final ReceiptViewModel viewModel;
    public final Context context;

    public DateSetListener(Calendar calendar, ReceiptViewModel viewModel, Context context) {
        this.calendar = calendar;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        calendar.set(Calendar.YEAR, year);
        // The month arrives zero-based from DatePicker, which matches Calendar.MONTH, so it is set
        // unchanged.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ReceiptViewModel viewModel = this.viewModel;
        AppUtilsKt.setLiveValue(viewModel.selectedDate, calendar.getTimeInMillis());
        androidx.lifecycle.MutableLiveData selectedDateLabel = viewModel.selectedDateLabel;
        // Both published values come from the same calendar state, so the label and the timestamp
        // stay in step.
        long timeInMillis = calendar.getTimeInMillis();
        AppUtilsKt.setLiveValue(selectedDateLabel, ReceiptViewModel.formatDate(context, timeInMillis));
    }
}
