/*
 * Room entity for a restaurant product, with ids from AppUtils.nextId() and indexes on production
 * category and tax type. The active flag hides a product instead of deleting its row. Two fields
 * are kept out of the table and filled in by callers.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.util2.AppUtils

@Entity
data class Product(
        @PrimaryKey
        override var id: Long = AppUtils.nextId(),

        val restaurantId: Long,
        @ColumnInfo(index = true)
        val productionCategoryId: Long,
        val name: String,
        val code: Int = 0,
        val price: Double,

        val image: String = "",
        val prepTime: Int = 0,

        val discountable: Boolean = false, // true if discounts are allowed for this product

        val isAddition: Boolean = false,
        val isDomestic: Boolean = false,

        @ColumnInfo(index = true)
        val taxTypeId: Long? = null,

        val invoiceTitleId: Long? = null, // invoice title

        // set to false if product is no longer available
        val active: Boolean = true
) : DelIdModel() {

    /**
     * Loaded by ProductDao.getByIdRecursive; when it is non-null, ProductDao.update syncs it to
     * the stored items.
     */
    @Ignore
    var items: List<ProductItem>? = null

    @Ignore
    var taxType: TaxType? = null

    val displayPrice: String
        get() = "${AppUtils.toIntIfWholeChecked(price)}" + "\u0434" + "ен"
}
