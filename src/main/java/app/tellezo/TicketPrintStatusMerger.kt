/*
 * Settles sync conflicts on ticket records by keeping a printed state from being rolled back by
 * remote data. If either record lacks a numeric ticketPrintStatus, or the local record lacks
 * orderId, nothing is changed. When the remote status is lower and has fallen to TO_BE_PRINTED or
 * earlier while the local one is past it, the local status is written into the remote record
 * unless the order is canceled. Every path then returns APPLY_NEWER_FIELDS, so the only effect is
 * that edit to the remote record.
 */
package app.tellezo

import app.logging.Clock
import app.sync.ConflictResolution
import app.sync.ConflictResolver
import app.sync2.RecordData
import app.sync2.RecordValue
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.PrintStatus

class TicketPrintStatusMerger(private val database: AppDatabase, name: String?) : ConflictResolver() {

    override fun resolveFields(local: RecordData, remote: RecordData): ConflictResolution {
        val remotePrintStatus = (remote.values["ticketPrintStatus"]?.value as? Number)?.toInt()
            ?: return ConflictResolution.APPLY_NEWER_FIELDS
        val localPrintStatus = (local.values["ticketPrintStatus"]?.value as? Number)?.toInt()
            ?: return ConflictResolution.APPLY_NEWER_FIELDS
        val orderId = (local.values["orderId"]?.value as Long?) ?: return ConflictResolution.APPLY_NEWER_FIELDS

        // Ordinals outside PrintStatus map to TO_BE_PRINTED, so an unknown value counts as
        // unprinted.
        val localPrintState = PrintStatus.entries.getOrNull(localPrintStatus) ?: PrintStatus.TO_BE_PRINTED
        val remotePrintState = PrintStatus.entries.getOrNull(remotePrintStatus) ?: PrintStatus.TO_BE_PRINTED

        // Equal or forward moves are left to the default merge.
        if (remotePrintStatus >= localPrintStatus) {
            return ConflictResolution.APPLY_NEWER_FIELDS
        }

        if (remotePrintState <= PrintStatus.TO_BE_PRINTED && localPrintState > PrintStatus.TO_BE_PRINTED) {
            // The remote record rolled the print status back to TO_BE_PRINTED or earlier
            val localOrderStatus = database.orderDao.getById(orderId)?.status
            // A missing order gives null, which is not CANCELED, so the local status is still
            // kept.
            if (localOrderStatus != OrderStatus.CANCELED) {
                // Apply the status from the local variant
                val ticketPrintStatusField = local.values["ticketPrintStatus"]
                if (ticketPrintStatusField != null) {
                    val prevField = remote.values["ticketPrintStatus"]
                    if (prevField != null) {
                        prevField.value = ticketPrintStatusField.value
                        // Stamps the copied value in microseconds, e.g. a sum of 5,000,000 ns
                        // gives 5,000, and resets the modifier to 0.
                        prevField.updated = (System.nanoTime() + Clock.nanoTimeOffset) / 1000
                        prevField.modifier = 0
                    } else {
                        remote.values = (remote.values + ("ticketPrintStatus" to RecordValue.copyOf(ticketPrintStatusField))).toMutableMap()
                    }
                }
            }
        }

        return ConflictResolution.APPLY_NEWER_FIELDS
    }

}
