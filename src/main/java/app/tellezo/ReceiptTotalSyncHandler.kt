/*
 * Resolves sync conflicts for receipt records. Both arguments must be non-null, since the !!
 * operators throw otherwise. Only when the remote record has a Long sealNum and a Long id, and the
 * DAO finds a nonzero pos id for that id and posCode, does it merge the listed receipt fields and
 * post a total-price update for the id. Every path returns APPLY_NEWER_FIELDS.
 */
package app.tellezo

import android.util.Log
import app.pos.SharedInstances
import app.sync.ConflictResolution
import app.sync.ConflictResolver
import app.sync2.RecordData
import mk.ebar.management.data.AppDatabase

internal class ReceiptTotalSyncHandler(
    val database: AppDatabase,
    val posCode: String
) : ConflictResolver() {

    override fun resolveFields(remote: RecordData?, local: RecordData?): ConflictResolution {
        val localHasSealNum = local!!.values["sealNum"]?.value is Long
        // A missing, null or non-Long remote sealNum skips all merging.
        if (remote!!.values["sealNum"]?.value !is Long) {
            return ConflictResolution.APPLY_NEWER_FIELDS
        }

        val id = remote.values["id"]?.value as? Long ?: return ConflictResolution.APPLY_NEWER_FIELDS
        Log.i("onChangedRecord", local.sentAt.toString())

        val posId = database.receiptDao.getPosId(id, posCode)
        // A zero pos id means no receipt matched this id and posCode.
        if (posId == 0L) return ConflictResolution.APPLY_NEWER_FIELDS

        RecordData.mergeValue(local, remote, "_del")
        RecordData.mergeValue(local, remote, "status")
        RecordData.mergeValue(local, remote, "sealNum")
        RecordData.mergeValue(local, remote, "closed")
        RecordData.mergeValue(local, remote, "updated")
        RecordData.mergeValue(local, remote, "fiscalPrintStatus")
        RecordData.mergeValue(local, remote, "fiscalDocNum")
        RecordData.mergeValue(local, remote, "employeeId")
        RecordData.mergeValue(local, remote, "invoiceType")
        RecordData.mergeValue(local, remote, "commissionerId")
        RecordData.mergeValue(local, remote, "receiptNum")
        RecordData.mergeValue(local, remote, "discount")
        RecordData.mergeValue(local, remote, "totalPrice")
        // The update is posted keyed by the receipt id, after all the field merges above.
        SharedInstances.sharedStore.post(id) {
            database.receiptDao.updateTotalPrice(database, id)
        }
        local.sentAt = 0L
        return ConflictResolution.APPLY_NEWER_FIELDS
    }
}
