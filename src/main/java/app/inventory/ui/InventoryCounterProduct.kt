package app.inventory.ui

import mk.ebar.management.data.model.InventoryCounter
import mk.ebar.management.data.model.StockUsedByProduct
import mk.ebar.management.data.model.UniqueItem

data class InventoryCounterProduct(val counter: InventoryCounter, val item: StockUsedByProduct) : UniqueItem {
    /**
     * The product id is the identity, so two entries for the same product share one id code.
     */
    override val itemIdCode: Long
        get() = item.productId

    /** The product's usage under the name the counter's table rows read. */
    val product: StockUsedByProduct get() = item

}
