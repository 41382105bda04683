/*
 * Runs the open-receipt update for the session's POS, logs a RECEIPT_UPDATE_OPEN_RECEIPT_DAY event
 * per returned entry with its id, updated value and the current day, then sends one
 * UPDATE_OPEN_RECEIPTS analytics event.
 */
package app.printing

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.services.PosService
import app.analytics.AnalyticsProvider
import app.util2.AppUtils

class ReceiptUpdateTask(
    val service : PosService,
    val posList : List<Pos>
   ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ids = service.database().receiptDao().updateOpenReceipts(
            service.session().posId
        )
        ids.forEach {
            service.session().logEvent(
                ReceiptEventType.RECEIPT_UPDATE_OPEN_RECEIPT_DAY,
                it.id,
                it.updated,
                AppUtils.currentDay()
            )
        }

        AnalyticsProvider.getAnalytics().logEvent("UPDATE_OPEN_RECEIPTS",
            Bundle().apply {
                // posList feeds only this bundle; ids and names are joined with the default comma
                // separator.
                putString("poss", posList.joinToString(transform = PosIdMapper(0)))
                putString("posNames",
                    posList.joinToString(transform = PosNameMapper())
                )
                // count is the number of entries the update returned, so an empty result still
                // sends the event with count 0.
                putString("count", ids.size.toString())
            }
        )
    }
}
