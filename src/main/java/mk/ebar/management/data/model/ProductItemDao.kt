/*
 * Room queries and upserts for product_items rows, keyed by product and stock type. The list
 * upsert tries inserts first and then updates the rejected items, while the single upsert works
 * the other way round.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single

@Dao
interface ProductItemDao : BaseDao<ProductItem> {

    @Query("select * from product_items where product_id = :productId")
    fun getByProductIdSingle(productId: Long): Single<List<ProductItemStockItem>>

    @Query("select * from product_items where product_id = :productId")
    fun getByProductId(productId: Long): List<ProductItem>

    @Query("select stock_type_id from product_items where product_id = :productId")
    fun getStockTypeIdsByProductId(productId: Long): List<Long>

    @Transaction
    fun insertOrUpdate(items: List<ProductItem>) {
        // Row ids are matched to items by index; items whose id came back as -1 are sent to the
        // update.
        val rowIds = insertOrIgnore(items)
        items
            .filterIndexed { index, _ -> rowIds[index] == -1L }
            .let { updateOrIgnore(it) }
    }

    @Transaction
    fun insertOrUpdate(item: ProductItem) {
        // The insert runs only when the update changed no rows, that is when the count is below 1.
        updateOrIgnore(item).takeIf { it < 1 }?.also {
            insertOrIgnore(item)
        }
    }

    //todo watch for items not changing
    @Query("delete from product_items where product_id = :productId and stock_type_id not in (:ids) ")
    fun delete(productId: Long, ids: List<Long>)
}
