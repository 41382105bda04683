package app.inventory.ui

import app.collections.CollectionUtils
import app.orders.OrderAgainItem
import app.regex.AmountParser
import mk.ebar.management.data.model.StockUsedByProduct

/**
 * The meaning of owner depends on mode: InventoryCounterInfo for 0, OrderAgainItem for 1, and nothing
 * for any other mode.
 */
internal class StockUsageMapper(val owner: Any?, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value1: Any?): Any? {
        when (mode) {
            0 -> {
                val usages = value1 as List<StockUsedByProduct>
                val products = ArrayList<InventoryCounterProduct>(CollectionUtils.sizeOrDefault(usages, 10))
                for (item in usages) {
                    // Every product is paired with the same counter from the owner, keeping the
                    // input order.
                    products.add(InventoryCounterProduct((owner as InventoryCounterInfo).inventoryCounter, item))
                }
                return products
            }
            1 -> {
                // Only a positive parsed amount is taken; otherwise the current value is kept
                val text = value1 as String
                var amount = AmountParser.parseDouble(text)
                val valid = amount != null && amount > 0
                if (valid) {
                    // amount is non-null and positive here, so neither the fallback nor the clamp
                    // changes it.
                    val quantity = (amount ?: 0.0).coerceAtLeast(0.0)
                    (owner as OrderAgainItem).quantity.postValue(quantity)
                } else {
                    // The current value is written back, clamped at zero; null becomes 0.0.
                    val quantity = (owner as OrderAgainItem).quantity.value ?: 0.0
                    (owner as OrderAgainItem).quantity.postValue(quantity.coerceAtLeast(0.0))
                }
                return Unit
            }
        }
        return null
    }

}
