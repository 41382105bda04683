/*
 * Wraps a ReceivingStockInfo as a list item, taking its id from the nested receiving.
 */
package app.inventory.receiving

import mk.ebar.management.data.model.ReceivingStockInfo

class ReceivingItem(
    val receiving: ReceivingStockInfo
) : ReceivingStockUniqueItem(){

    override val itemIdCode: Long
        get() = receiving.receiving.itemIdCode
}
