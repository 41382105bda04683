/*
 * Room entity tying a product to a stock type with a quantity and an optional min, max and step
 * range that decides which input control the user gets. deriveUserOptions builds a 0-to-quantity
 * range whose step depends on the stock type's unit. The stock type is not stored, so it must be
 * set before that call. The flags below classify the range by its step count.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "product_items")
data class ProductItem(//product has product items (has or just have Product Item)
    @ColumnInfo(index = true) val productId: Long,
    @ColumnInfo(index = true) val stockTypeId: Long,
    val quantity: Double,//from item for product from stockType
    val minQuantity: Double?,
    val maxQuantity: Double?,
    val quantityStep: Double?
) : UniqueItem {

    @Ignore
    var stockType: StockType? = null

    fun deriveUserOptions(): ProductItem {
        return ProductItem(
            productId,
            stockTypeId,
            quantity,
            0.0,
            quantity,
            when (stockType?.uom) {
                UnitOfMeasure.PIECE -> 1.0
                else -> when {
                    // Bands apply when the stock type is null or not counted in pieces: quantity
                    // 25 gives step 2.0, and 750 gives step 100.0.
                    quantity < 10 -> 1.0; quantity < 30 -> 2.0; quantity <= 50 -> 10.0
                    quantity <= 100 -> 20.0; quantity <= 500 -> 50.0; quantity <= 1000 -> 100.0
                    else -> 500.0;
                }
            }
        )
    }

    val hasUserOptions: Boolean
        get() = minQuantity != maxQuantity

    /**
     * Packs both ids into one code, so product 3 with stock type 7 gives 300000007; codes stay
     * distinct only while stockTypeId is below 100,000,000.
     */
    override val itemIdCode: Long get() = productId * 100_000_000 + stockTypeId

    val quantityStepsCount: Int
        get() = (((maxQuantity
            ?: 0.0) - (minQuantity ?: 0.0)) / (quantityStep ?: 1.0)).toInt().let {
            // Min 0, max 25 and step 2 give 12.5, truncated to 12; a range smaller than one step,
            // or one with no bounds, counts as 1.
            if (it < 1) 1 else it
        }

    val isCheckbox: Boolean
        get() = minQuantity == 0.0 && maxQuantity != null && maxQuantity == quantityStep
                && maxQuantity > 0.0

    val isDropdown: Boolean
        get() = quantityStepsCount > 5

    /**
     * Either 3 to 5 steps, or a positive minimum whose range is exactly one step, as with min 1,
     * max 2 and step 1.
     */
    val isSlider: Boolean
        get() = (3..5).contains(quantityStepsCount) || minQuantity != null && minQuantity > 0.0
                && maxQuantity != null && maxQuantity - minQuantity == quantityStep && maxQuantity > 0
}
