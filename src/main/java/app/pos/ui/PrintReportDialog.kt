/*
 * Shows itself on construction. onCreate inflates the date and time pickers and seeds them from
 * millis. Confirm writes the picked date, and the time when withTime is set, into the same
 * Calendar, hands the epoch ms to onPicked, then dismisses. Cancel only dismisses, so onPicked is
 * never called.
 */
package app.pos.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.BaseDialog
import app.ui.binding.DateTimePickerBindingBase
import java.util.Calendar
import mk.ebar.management.R

/**
 * Picks the day of a report (dialog_date_time_picker), starting at [millis]; with [withTime] the
 * time of day too, else the time of [millis] stays. Confirm hands the picked moment to [onPicked].
 */
class PrintReportDialog(
    context: Context,
    private val withTime: Boolean,
    private val millis: Long,
    private val onPicked: (Long) -> Any?
) : BaseDialog(context) {

    init {
        show()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        val binding = DataBindingUtil.inflate<DateTimePickerBindingBase>(
            LayoutInflater.from(context), R.layout.dialog_date_time_picker, null, false
        )
        setContentView(binding.root)
        // This Calendar is reused on confirm, so any fields the pickers do not set keep the values
        // from millis.
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        binding.datePicker.updateDate(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The 24-hour view lets the picker's hour map straight onto HOUR_OF_DAY, in 0–23.
        binding.timePicker.setIs24HourView(true)
        binding.timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
        binding.timePicker.minute = calendar.get(Calendar.MINUTE)
        binding.timePicker.visibility = if (withTime) View.VISIBLE else View.GONE
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Setting only the date keeps the time of millis. For example, 14:30:15 on the 3rd,
            // with the 10th picked and no time, yields 14:30:15 on the 10th. Seconds and
            // milliseconds also stay when withTime is set.
            calendar.set(binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth)
            if (withTime) {
                calendar.set(Calendar.HOUR_OF_DAY, binding.timePicker.hour)
                calendar.set(Calendar.MINUTE, binding.timePicker.minute)
            }
            // onPicked runs before dismiss, with the dialog still showing.
            onPicked(calendar.timeInMillis)
            dismiss()
        }
    }
}
