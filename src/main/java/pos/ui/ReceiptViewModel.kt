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

    var receipt: Receipt? = null

    var table: RestaurantTable? = null

    var dateLabels: List<NamedKey> = emptyList()

    var isEdited: Boolean = false

    var lastUpdated: Long = 0

    val dateLabel = MutableLiveData<NamedKey>()

    val hourOfDay = MutableLiveData<Int>()

    val minuteOfHour = MutableLiveData<Int>()

    /**
     * This is computed once at construction, so it does not move forward while the view model
     * lives.
     */
    val defaultDateMillis = run {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 2) // 2 days after
        MutableLiveData(calendar.timeInMillis)
    }

    val individualCustomer = MutableLiveData<IndividualCustomer>()

    val legalCustomer = MutableLiveData<LegalEntityCustomer>()

    /**
     * New receipts start as cash invoices, and null is allowed.
     */
    val invoiceType = MutableLiveData<ReceiptInvoiceType?>(ReceiptInvoiceType.CASH)

    companion object {

        // The label is R.string.date_times filled with the weekday and date. The millis are kept
        // alongside it.
        fun createDateLabel(context: Context, dateInMillis: Long): NamedKey {
            val value = DateUtils.formatDateTime(context, dateInMillis, DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE)
            return NamedKey(context.getString(R.string.date_times, value), true, dateInMillis)
        }
    }
}
