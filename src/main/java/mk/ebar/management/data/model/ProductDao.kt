/*
 * Room DAO for products that mixes generated queries with default methods taking the AppDatabase
 * to reach other DAOs. Reads load a product alone or together with its ProductItem list. Update
 * writes the product, syncs its items by stock type, then has each menu item containing the
 * product recompute its price. Deletion only clears the active flag, so the active-filtered
 * queries hide the row while lookups by id still return it.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import mk.ebar.management.data.AppDatabase

@Dao
interface ProductDao : BaseDao<Product> {

    @Query("SELECT * FROM Product WHERE productionCategoryId = :productionCategoryId LIMIT 1")
    fun getByCategory(productionCategoryId: Long): Product?

    @Query("SELECT * FROM Product WHERE id = :productId LIMIT 1")
    fun getById(productId: Long): Product?

    fun getByIdRecursive(database: AppDatabase, productId: Long): Product? = getById(productId)?.apply {
        items = database.productItemDao().getByProductId(productId)
    }

    @Query("SELECT * FROM Product WHERE id = :productId")
    fun getByIdSingle(productId: Long): Single<Product>

    @Query("update Product set active = 0 where id = :productId")
    fun delete(productId: Long)

    /**
     * max() yields null when the restaurant has no products; ifnull turns that into 0 so the Single emits.
     */
    @Query("select ifnull(max(code), 0) from Product where restaurantId = :restaurantId")
    fun getMaxCodeSingle(restaurantId: Long): Single<Int?>

    @Query("SELECT * FROM Product where restaurantId = :restaurantId and active = 1 order by isAddition, productionCategoryId, name")
    fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<Product>>

    /**
     * Returns only active additions whose category is active and belongs to the given department.
     */
    @Query("SELECT * FROM Product where isAddition and productionCategoryId in(select id from ProductionCategory where productionDepartmentId = :productionDepartmentId and active = 1) and active = 1 order by productionCategoryId, name")
    fun getAdditionsByProductionDepartmentIdSingle(productionDepartmentId: Long): Single<List<Product>>

    @Transaction
    fun update(database: AppDatabase, product: Product) {
        updateOrInsert(product)

        product.items?.let { items ->
            val current = database.productItemDao().getStockTypeIdsByProductId(product.id)
            // Stock types stored now but missing from the new list; for example, stored {1,2,3}
            // with items for {2,3} gives deleteIds [1].
            val deleteIds = current.filter { sId -> items.find { it.stockTypeId == sId } == null }
            if (deleteIds.isNotEmpty()) {
                database.productItemDao().delete(product.id, deleteIds)
            }
            database.productItemDao().insertOrUpdate(items)
        }

        // This runs even when items is null, so menu prices refresh after a price-only change.
        getMenuItemsByProduct(product.id).forEach { menuItemId ->
            database.menuItemDao().updatePrice(menuItemId)
        }
    }

    @Query("select distinct menuItemId from MenuItemProduct where productId = :productId")
    fun getMenuItemsByProduct(productId: Long): List<Long>
}
