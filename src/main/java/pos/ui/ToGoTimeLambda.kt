/*
 * Suspends until the receipt manager returns the id of the TO_GO virtual table for this table,
 * fetching or creating it.
 */
package pos.ui

import mk.ebar.management.data.model.VirtualTableType

class ToGoTimeLambda(val owner: app.receipts.ui.UniformReceiptsFragment, val tableId: Long) {

    suspend operator fun invoke(): Long {
        return owner.createViewModel().receiptManager.getOrCreateVirtualTable(tableId, VirtualTableType.TO_GO)
    }
}
