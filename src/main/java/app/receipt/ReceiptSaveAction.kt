/*
 * Creates an order for a menu row's item on a receipt. It passes the receipt's id and customer id,
 * the optional extras id and the selected type value.
 */
package app.receipt

import mk.ebar.management.data.model.Receipt
import pos.ui.MenuItemRow

class ReceiptSaveAction(val owner: ReceiptDetailFragment, val session: MenuItemRow, val receipt: Receipt, val extrasId: Long?, val selectedItemType: Double) {

    suspend fun save() = owner.createViewModel()
        .receiptManager
        .createOrder(
            session.menuItem,
            receipt.id,
            receipt.customerId,
            extrasId,
            selectedItemType)
}
