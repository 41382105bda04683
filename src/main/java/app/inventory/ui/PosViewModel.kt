/*
 * Holds a point of sale's inventory counters and the day they are counted for. counters follows
 * the current pos, re-querying that pos's counters on each change, localizing them and wrapping
 * each with the selected date. selectedDate is set here only by the date picker and feeds the
 * open-day flag.
 */
package app.inventory.ui

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.database.SwitchableLiveData
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.util2.postOrSetValue
import app.util2.previousFiveAmFromNow
import java.util.Calendar
import mk.ebar.management.data.model.localizeList

class PosViewModel(
    pos: ReceiptManager,
    repo: RestaurantSyncController,
) : BaseViewModel(pos, repo) {
    val currentEmployee = pos.profile
    val counters = pos.pos.switchMap { database.inventoryCounterDao().getByPosId(it.id) }.localizeList(pos.database)
        .map(CounterMapper(this))

    fun showDatePicker(view: View, date: Long?) {
        val calendar = Calendar.getInstance()
        // A null date opens the picker on today; only year, month and day change, so the start
        // value's time of day is kept.
        calendar.timeInMillis = date ?: System.currentTimeMillis()
        DatePickerDialog(
            view.context,
            { _: DatePicker, year: Int, month: Int, day: Int ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                selectedDate.postOrSetValue(calendar.timeInMillis)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }
    /**
     * Starts 3,600,000 ms, one hour, after the value previousFiveAmFromNow returns.
     */
    val selectedDate = MutableLiveData(previousFiveAmFromNow() + 3_600_000)
    val canPrintTickets = SwitchableLiveData<Boolean>()

    // The counter panel's names: the picked day, whether it is the day still open, and the counters.
    val gemLiveData: LiveData<Long> get() = selectedDate
    /**
     * True when the picked date is at or after previousFiveAmFromNow, computed anew on each
     * change; the default start, one hour later, counts as open.
     */
    val gemOpenLiveData = SwitchableLiveData<Boolean>().apply { addSourceWithMapper(selectedDate) { previousFiveAmFromNow() <= it } }
    val itemsLiveData: LiveData<List<InventoryCounterInfo>> get() = counters
    val items: LiveData<List<InventoryCounterInfo>> get() = counters
    /**
     * True until counters first emits, then false on each emission.
     */
    val loading = SwitchableLiveData<Boolean>().apply { value = true; addSourceWithMapper(counters) { false } }
}
