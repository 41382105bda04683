/*
 * Bundles POS-screen callbacks behind one Function1 picked by kind, and each branch casts source
 * and p1 to the types its kind expects. Together they turn a last-activity date into a label while
 * flagging activity from today, report sync errors, pick receipt LiveData for a POS, and load QR
 * orders by POS id.
 */
package app.pos.ui

import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.crash.CrashReporter
import app.pos.ReceiptsLiveData
import app.pos.RestaurantSyncController
import app.pos.ui2.RestaurantFragment
import app.util2.postOrSetValue
import kotlin.Unit
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Pos
import mk.ebar.management.ui.pos.PoSOrdersActivity
import java.util.Calendar
import java.util.Date

class PosLambda(val source: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A null date returns an empty label and leaves active untouched; otherwise active becomes
        // true only when the date falls on today's calendar day.
        0 -> p1.let { it as Date? }
            ?.let { date ->
                val today = Calendar.getInstance()
                val day = Calendar.getInstance()
                day.timeInMillis = date.time
                // Compares the year, month and day fields in the default time zone, so 23:59
                // yesterday gives false even though it was only one minute ago.
                postOrSetValue(source.let { it as PosListItem }.active, today[Calendar.YEAR] == day[Calendar.YEAR]
                        && today[Calendar.MONTH] == day[Calendar.MONTH]
                        && today[Calendar.DAY_OF_MONTH] == day[Calendar.DAY_OF_MONTH])
                "Последно: ${DateUtils.getRelativeTimeSpanString(date.time, Date().time, DateUtils.DAY_IN_MILLIS)}"
            } ?: ""
        1 -> p1.let { it as Exception }
            .also { CrashReporter.getInstance().report(it) }
            .also {
                AlertDialog.Builder(source.let { it as PoSOrdersActivity }).apply {
                    setTitle(R.string.errorSync)
                    setPositiveButton(R.string.ok, null)
                }.create().show()
            }
            .let { Unit }
        // Without a POS or a deviceUUID, the result is MutableLiveData(-1f) instead of
        // ReceiptsLiveData.
        2 -> p1.let { it as Pos? }
            ?.run { deviceUUID?.let { ReceiptsLiveData(source.let { it as RestaurantSyncController }, it, restaurantId) } ?: MutableLiveData(-1f) }
            ?: MutableLiveData(-1f)
        // Only sets the last sync time to 0 and returns Unit; this branch neither reports nor
        // rethrows the exception.
        3 -> p1.let { it as Exception }
            .also { source.let { it as RestaurantFragment }.obtainViewModel().repository.syncSettings().setLastSyncTime(0L) }
            .let { Unit }
        else -> p1.let { it as AppDatabase }
            .receiptDao()
            .let {
                // A null posId in source gives an empty list without querying.
                source.let { it as Long? }?.let { posId -> it.getQrOrdersByPosId(posId) } ?: listOf()
            }
    }
}
