/*
 * Holds the settlement screen's state: points of sale for the current location, selected
 * employees, the selected date, busy and progress flags, and values derived from the restaurant
 * configuration. The date picker listener writes dateMillis, and the print functions and revenue
 * switch maps read it. selectedPosId is a plain field that the print functions read to find the
 * printer.
 */
package app.settlement

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.database.SwitchableLiveData
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.util2.combineTwo
import app.util2.postOrSetValue
import app.util2.previousFiveAmFromNow
import mk.ebar.management.data.model.ReceiptStatistics
import mk.ebar.management.data.model.SettlementType
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
class SettlementViewModel(pos: ReceiptManager, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {
    init {
        SettlementType.ALL
    }

    val posLiveData = pos.pos.switchMap(LocationPosesSwitchMap(this, 1))

    /**
     * The print functions read this to look up the printer. It starts at 0.
     */
    var selectedPosId = 0L

    /**
     * Seeded from the ids stored in preferences.
     */
    val selectedEmployeeIds = MutableLiveData<List<Long>>(repo.preferences().selectedIds())

    val combinedState = combineTwo(
        posLiveData,
        selectedEmployeeIds,
        PosIdFilter()
    )
    val mappedState = combinedState.map(StateMapper(0))
    val inProgress = SwitchableLiveData<Boolean>()

    /**
     * Selected date, initially one hour after the previous 5 AM.
     */
    val dateMillis = MutableLiveData<Long>(previousFiveAmFromNow() + 3600000)

    fun showDatePicker(
        view: View,
        currentDate: Long?
    ) {
        val calendar = Calendar.getInstance()
        // A null date opens the picker on the current day.
        calendar.timeInMillis = currentDate ?: System.currentTimeMillis()
        DatePickerDialog(
            view.context,
            DatePickedListener(calendar, this),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Briefly disables the clicked view and toggles the busy flag.
     */
     fun onPrintClicked(view: View) {
        with(view) { isEnabled = false }
        view.post {
            view.isEnabled = true
        }
        // A null value counts as false, so the first click sets busy to true and the next one sets
        // it back to false.
        busy.value = busy.value != true
    }

    val statusSource = pos.profile
    val busy = MutableLiveData<Boolean>(false)
    val errorState = MutableLiveData<SelectedEmployeeSettlementCategory>()

    /**
     * distinctUntilChanged drops repeated results, so observers react only when the check's
     * outcome changes.
     */
    val printerConfig = combineTwo(pos.restaurantConfigs, statusSource, RestrictedSettlementCheck() as (Any?, Any?) -> Boolean)
        .distinctUntilChanged()
    val configTypes = pos.restaurantConfigs.map(TypeMapper(0))

    val receiptStats = SwitchableLiveData<List<ReceiptStatistics>>()

    /** The statistics source the fragment attaches (receiptStats) and whether tickets can be printed (inProgress). */
    val receiptOrders get() = receiptStats
    val loadingState get() = inProgress

    class DatePickedListener(
        private val calendar: Calendar,
        private val viewModel: SettlementViewModel
    ) : DatePickerDialog.OnDateSetListener{
        override fun onDateSet(
            view: DatePicker?,
            year: Int,
            month: Int,
            day: Int
        ) {
            // Only the date fields change. The time of day comes from the calendar's start value,
            // so after the initial date a chosen day keeps 06:00.
            with(calendar) {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
            viewModel.dateMillis.postOrSetValue(calendar.timeInMillis)
        }
    }
}
