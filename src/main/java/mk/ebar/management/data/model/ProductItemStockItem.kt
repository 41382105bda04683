/*
 * Room relation result pairing a product item with its stock type. It reuses the item's id code
 * and takes its name id and localized name from the stock type.
 */
package mk.ebar.management.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class ProductItemStockItem(
    @Embedded val productItem: ProductItem,
    @Relation(
        parentColumn = "stock_type_id",
        entityColumn = STOCK_TYPE_ID
    ) val stockType: StockType
) : UniqueItem, Localizable {

    override val itemIdCode: Long get() = productItem.itemIdCode

    override val nameId: Long get() = stockType.name

    override fun setLocalizedName(value: String) {
        stockType.localizedName = value
    }

}
