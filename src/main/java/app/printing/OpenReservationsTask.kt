/*
 * Logs a RECEIPT_OPEN_RESERVATION event, from RESERVATION to OPEN by status ordinal, for each id
 * the receipt DAO's openReservations returns for the session's POS id; any Exception goes to the
 * crash reporter instead of propagating.
 */
package app.printing

import app.crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.services.PosService

class OpenReservationsTask(
    val service : PosService
   ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            for (it in service.database().receiptDao()
                .openReservations(service.session().posId).map {
                it.toLong()
            }) {
                service.session().logEvent(
                    ReceiptEventType.RECEIPT_OPEN_RESERVATION,
                    it,
                    ReceiptStatus.RESERVATION.ordinal,
                    ReceiptStatus.OPEN.ordinal
                )
            }
        } catch (e: Exception) {
            // Events already logged for earlier ids stay in place when a later step fails.
            CrashReporter.getInstance().recordException(e)
        }
    }
}
