/*
 * Decides how incoming order records are merged during sync, and patches them when they touch
 * receipts that already carry a seal number. resolveRemote handles a remote record on its own, and
 * resolveFields compares it with the local copy. Both can move an order off a sealed receipt onto
 * a fresh open copy of that receipt, rewriting receiptId and clearing sentAt. Both also pass
 * blocks to sharedStore.observe that recompute receipt totals or notify about ORDERED or PREPARING
 * orders. receiptIdCache is the state both share.
 */
package app.tellezo

import android.util.Log
import android.util.LruCache
import app.logging.toLogString
import app.pos.OrderNotifier
import app.pos.SharedInstances
import app.sync.ConflictResolution
import app.sync.ConflictResolver
import app.sync2.RecordData
import app.util2.AppUtils
import java.util.Date
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptStatus

/**
 * employeeId and posId filter which orders trigger notifications and which sealed receipts get a
 * copy.
 */
class OrderReceiptSync(
    val database: AppDatabase,
    val employeeId: Long,
    val posId: String,
) : ConflictResolver() {
    /**
     * Maps a sealed receipt's id to the id of the open copy inserted for it, so several orders for
     * the same sealed receipt reuse one copy instead of inserting one each; it holds at most 10240
     * entries.
     */
    private val receiptIdCache = LruCache<Long, Long>(10240)

    /**
     * Every path returns APPLY_REMOTE; the real work is done through side effects on the record
     * and the database.
     */
    override fun resolveRemote(record: RecordData): ConflictResolution {
        record.let { remote ->
            if (record.getValue<Long?>("sealNum") != null) {
                return ConflictResolution.APPLY_REMOTE
            }
            // Without a receiptId, or a locally stored receipt for it, there is nothing to check.
            val remoteReceiptId = record.getValue<Long?>("receiptId") ?: return ConflictResolution.APPLY_REMOTE
            val remoteReceipt = database.receiptDao().getById(remoteReceiptId) ?: return ConflictResolution.APPLY_REMOTE
            if (remoteReceipt.sealNum == null) {
                // Status and provider arrive as ordinals; getOrNull turns a missing or
                // out-of-range value into null, which matches no case below.
                val newOrderStatus = remote.getValue<Number?>("status")?.let { OrderStatus.values().getOrNull(it.toInt()) }
                val provider = remote.getValue<Number?>("provider")?.let { OrderProviderType.values().getOrNull(it.toInt()) }
                if (newOrderStatus == OrderStatus.ORDERED && provider == OrderProviderType.QR) {
                    val orderId = remote.getValue<Number?>("id")?.toLong()
                    if (orderId != null
                        && (newOrderStatus == OrderStatus.ORDERED || newOrderStatus == OrderStatus.PREPARING)
                    ) {
                        // The block reloads the order from the database by id instead of reading
                        // fields from the remote record.
                        SharedInstances.sharedStore.observe(orderId) {
                            val order  = database.orderDao().getById(orderId) ?: return@observe
                            //if older than 5 min - don't notify
                            if (Date().time - order.updated > 60 * 1000 * 5) return@observe
                            // if not from this POS/Employee or QR - don't notify
                            if ((order.employeeId == null || order.employeeId != employeeId)
                                && database.receiptDao().getPosId(order.receiptId, posId) == 0L
                                && provider != OrderProviderType.QR)
                                return@observe

                            // Only orders whose receipt is still OPEN reach OrderNotifier.
                            val receiptTable = database.receiptDao().getReceiptTableByReceiptId(order.receiptId) ?: return@observe
                            if (receiptTable.receipt.status != ReceiptStatus.OPEN) return@observe
                            OrderNotifier.trackOrderStatus(receiptTable, order)
                        }
                    }
                }
                return ConflictResolution.APPLY_REMOTE
            } else {
                //sealed receipt
                if(database.receiptDao().getPosId(remoteReceiptId, posId) == 0L)
                    // A getPosId result of 0 means the sealed receipt is not tied to this posId,
                    // so it is left alone.
                    return ConflictResolution.APPLY_REMOTE
                Log.i("Zerooo", "new order in sealed receipt. $remoteReceipt")

                //create new copy of existing receipt
                val created = record.getValue<Long>("created") ?: AppUtils.nowMillis()
                // For example, two remote orders both pointing at sealed receipt 9: the first
                // inserts an openNew copy, say id 12, and caches 9→12; the second reuses 12. The
                // copy's created value comes from the order, or from the current time in millis
                // when the order has none.
                val receiptId = receiptIdCache[remoteReceiptId]
                    ?: database.receiptDao().insert(remoteReceipt.openNew(created))
                    .also { receiptIdCache.put(remoteReceiptId, it) }

                // The record is redirected to the copy, with updated stamped in micros and
                // modifier reset to 0. If there is no field object, the copy stays inserted but
                // the record keeps its old receiptId.
                record.getValueObj("receiptId")?.apply {
                    value = receiptId
                    updated = AppUtils.nowMicros()
                    modifier = 0
                } ?: return ConflictResolution.APPLY_REMOTE

                // The copy's total price is recomputed in the block given to observe for its id.
                SharedInstances.sharedStore.observe(receiptId) {
                    Log.i("Zerooo", "udapte 3 receipt price $receiptId")
                    receiptIdCache.remove(receiptId)
                    database.receiptDao().updateTotalPrice(database, receiptId)
                }
                remote.sentAt = 0 //send this back on next sync
                return ConflictResolution.APPLY_REMOTE
            }
        }
    }

    /**
     * Every path returns APPLY_NEWER_FIELDS. Three stages run in order: a receipt change on an
     * open order, a status-change notification, and then keeping a sealed local order's fields.
     */
    override fun resolveFields(local: RecordData, remote: RecordData): ConflictResolution {
        val remoteSealNum = remote.getValue<Long>("sealNum")
        val localSealNum = local.getValue<Long>("sealNum")
        val localReceiptId = local.getValue<Long>("receiptId") ?: return ConflictResolution.APPLY_NEWER_FIELDS
        val remoteReceiptId = remote.getValue<Long>("receiptId")
        // For example, with local receiptId 7, remote 9 and neither order sealed, this branch runs
        // and returns, skipping the later stages.
        if (localSealNum == null && remoteSealNum == null
            && remoteReceiptId != null
            && localReceiptId != remoteReceiptId) { //check for changed receipt when order is open on both sides
            if(database.receiptDao().getPosId(remoteReceiptId, posId) == 0L)
                return ConflictResolution.APPLY_NEWER_FIELDS
            val remoteReceipt = database.receiptDao().getById(remoteReceiptId)
            // If receipt 9 is sealed, the order moves to the cached or newly inserted open copy as
            // in resolveRemote; otherwise only local receipt 7's total is recomputed.
            if (remoteReceipt?.sealNum != null) {
                //sealed receipt
                //create new copy of existing receipt
                val created = local.getValue<Long>("created") ?: AppUtils.nowMillis()
                val receiptId = receiptIdCache[remoteReceiptId]
                    ?: database.receiptDao().insert(remoteReceipt.openNew(created))
                    .also { receiptIdCache.put(remoteReceiptId, it) }

                remote.getValueObj("receiptId")?.apply {
                    value = receiptId
                    updated = AppUtils.nowMicros()
                    modifier = 0
                } ?: return ConflictResolution.APPLY_NEWER_FIELDS
                SharedInstances.sharedStore.observe(receiptId) {
                    Log.i("Zerooo", "udapte 3 receipt price $receiptId")
                    receiptIdCache.remove(receiptId)
                    database.receiptDao().updateTotalPrice(database, receiptId)
                }
            } else {
                SharedInstances.sharedStore.observe(localReceiptId) {
                    Log.i("Zerooo", "udapte 4 receipt price $localReceiptId")
                    receiptIdCache.remove(localReceiptId)
                    database.receiptDao().updateTotalPrice(database, localReceiptId)
                }
            }
            return ConflictResolution.APPLY_NEWER_FIELDS
        }

        // A notification is scheduled only when the local status was ORDERED or PREPARING and the
        // remote status differs; unlike resolveRemote, there is no provider condition here.
        remote.getValue<Number?>("status")?.let { OrderStatus.values().getOrNull(it.toInt()) }?.let { remoteStatus ->
            local.getValue<Number?>("status")?.let { OrderStatus.values().getOrNull(it.toInt()) }?.let { localStatus ->
                val orderId = local.getValue<Number?>("id")?.toLong() ?: return@let
                if (localStatus != remoteStatus
                    && (localStatus == OrderStatus.ORDERED || localStatus == OrderStatus.PREPARING)
                ) {
                    SharedInstances.sharedStore.observe(orderId) {
                        val order  = database.orderDao().getById(orderId) ?: return@observe
                        //if older than 5 min - don't notify
                        if (Date().time - order.updated > 60 * 1000 * 5) return@observe
                        // if not from this POS/Employee - don't notify
                        if ((order.employeeId == null || order.employeeId != employeeId)
                            && database.receiptDao().getPosId(order.receiptId, posId) == 0L)
                            return@observe

                        val receiptTable = database.receiptDao().getReceiptTableByReceiptId(order.receiptId) ?: return@observe
                        if (receiptTable.receipt.status != ReceiptStatus.OPEN) return@observe
                        OrderNotifier.trackOrderStatus(receiptTable, order)
                    }
                }
            }
        }

        // Only a sealed local order facing an unsealed remote one, on a receipt tied to this
        // posId, gets past these checks.
        if (localSealNum == null) return ConflictResolution.APPLY_NEWER_FIELDS
        if (remoteSealNum != null) return ConflictResolution.APPLY_NEWER_FIELDS
        if(database.receiptDao().getPosId(localReceiptId, posId) == 0L)
            return ConflictResolution.APPLY_NEWER_FIELDS
        Log.i("Zerooo", "changed order in sealed receipt: ${local.toLogString()} -> ${remote.toLogString()}")

        // The receipt named by the remote side, if any, gets its total recomputed.
        remoteReceiptId?.let { receiptId ->
            SharedInstances.sharedStore.observe(receiptId) {
                Log.i("Zerooo", "udapte 2 receipt price $receiptId")
                database.receiptDao().updateTotalPrice(database, receiptId)
            }
        }
        //don't let remote update these values
        remote.mergeValue(local, "receiptId")
        remote.mergeValue(local, "status")

        remote.mergeValue(local, "quantity")
        remote.mergeValue(local, "orderNum")
        remote.mergeValue(local, "markerPrintStatus")

        //send back
        remote.sentAt = 0
        // The local receipt's total is recomputed too, since the order keeps the local receiptId.
        SharedInstances.sharedStore.observe(localReceiptId) {
            Log.i("Zerooo", "udapte 21 receipt price $localReceiptId")
            database.receiptDao().updateTotalPrice(database, localReceiptId)
        }
        return ConflictResolution.APPLY_NEWER_FIELDS
    }
}
