/*
 * Holds the state of a receipt being viewed or edited. Plain fields keep the loaded receipt and
 * table, and LiveData holds the date, time, customers and invoice type that the loader posts into.
 * Several members are second names for the same objects, so a write through one name shows through
 * the other.
 */
package pos.ui

import android.content.Context
import android.text.format.DateUtils
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import androidx.lifecycle.MutableLiveData
import mk.ebar.management.R
import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.RestaurantTable
import java.util.Calendar

class ReceiptViewModel(pos: ReceiptManager, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {

    /**
     * Set by the receipt loader, which also sets it to null when the id is not found.
     */
    var receipt: Receipt? = null

    var table: RestaurantTable? = null

    var dateLabels: List<NamedKey> = emptyList()

    var isEdited: Boolean = false

    var lastUpdated: Long = 0

    val dateLabel = MutableLiveData<NamedKey>()

    val hourOfDay = MutableLiveData<Int>()

    val minuteOfHour = MutableLiveData<Int>()

    /**
     * Starts two calendar days after construction at the same time of day; adding to DAY_OF_YEAR
     * rolls over months and years, so 31 December becomes 2 January.
     */
    val defaultDateMillis = run {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 2) // 2 days after
        MutableLiveData(calendar.timeInMillis)
    }

    val individualCustomer = MutableLiveData<IndividualCustomer>()

    val legalCustomer = MutableLiveData<LegalEntityCustomer>()

    val invoiceType = MutableLiveData<ReceiptInvoiceType?>(ReceiptInvoiceType.CASH)

    // The names the reservation dialog's binding and date picker use for the fields above.
    @JvmField val selectedDate = defaultDateMillis
    @JvmField val selectedDateLabel = dateLabel
    val date get() = defaultDateMillis
    val dateOption get() = dateLabel
    /**
     * Delegated to the property reference, so reading or writing dateOptions reads or writes
     * dateLabels itself; dateOptionsDate does the same for lastUpdated.
     */
    var dateOptions by ::dateLabels
    var dateOptionsDate by ::lastUpdated
    val hour get() = hourOfDay
    val minute get() = minuteOfHour

    /** Set once the reservation receipt is created; the table's dialog then stays open. */
    var reservationCreated = false
    val confirmed get() = reservationCreated

    companion object {

        fun createDateLabel(context: Context, dateInMillis: Long): NamedKey {
            // The weekday and date are inserted into the date_times string resource, and the
            // NamedKey also keeps the raw millis; formatDate and customDateOption return exactly
            // this.
            val value = DateUtils.formatDateTime(context, dateInMillis, DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE)
            return NamedKey(context.getString(R.string.date_times, value), true, dateInMillis)
        }

        @JvmStatic
        fun formatDate(context: Context, dateInMillis: Long) = createDateLabel(context, dateInMillis)

        fun customDateOption(context: Context, dateInMillis: Long) = createDateLabel(context, dateInMillis)
    }
}
