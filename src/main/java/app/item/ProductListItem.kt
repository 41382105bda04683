/*
 * Holds one stock type together with editable live text for its quantity, minimum, maximum and
 * step, as a uniquely identified list item. Its identity code comes from the stock type alone,
 * while equality and hashing cover all five fields.
 */
package app.item

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.UniqueItem

class ProductListItem(
    val stockType: StockType,
    val quantity: MutableLiveData<String>,
    val minQuantity: MutableLiveData<String>,
    val maxQuantity: MutableLiveData<String>,
    val quantityStep: MutableLiveData<String>
) : UniqueItem {

    /**
     * Two items over the same stock type share this code even when their quantity values differ.
     */
    override val itemIdCode: Long get() = stockType.itemIdCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListItem) return false
        if (stockType != other.stockType) return false
        // MutableLiveData does not override equals, so the holders compare by identity and items
        // are equal only when they share the same holders, not merely equal strings.
        if (quantity != other.quantity) return false
        if (minQuantity != other.minQuantity) return false
        if (maxQuantity != other.maxQuantity) return false
        if (quantityStep != other.quantityStep) return false
        return true
    }

    /**
     * Combines the five hashes in the order equals compares them, multiplying by 31 at each step,
     * so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = stockType.hashCode()
        result = result * 31 + quantity.hashCode()
        result = result * 31 + minQuantity.hashCode()
        result = result * 31 + maxQuantity.hashCode()
        result = result * 31 + quantityStep.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductItemListItem(stockType=$stockType, quantity=$quantity, minQuantity=$minQuantity, maxQuantity=$maxQuantity, quantityStep=$quantityStep)"
    }
}
