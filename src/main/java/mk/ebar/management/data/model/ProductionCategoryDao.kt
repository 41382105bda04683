/*
 * Room DAO for production_category. It reads rows by restaurant, type or id, either directly or as
 * LiveData or Single, and updates single columns for the name and for each tax type id.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ProductionCategoryDao : BaseDao<ProductionCategory> {
    @Query("select * from production_category where restaurant_id = :restaurantId")
    fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<ProductionCategory>>

    @Query("select * from production_category where restaurant_id = :restaurantId")
    fun getByRestaurantIdSingle(restaurantId: Long): Single<List<ProductionCategory>>

    /**
     * Only one row is returned even when several categories share the type.
     */
    @Query("select * from production_category where type = :type")
    fun getByType(type: ProductionCategoryType): ProductionCategory

    @Query("select * from production_category where id = :categoryId")
    fun getById(categoryId: Long): ProductionCategory

    /**
     * Whole rows are selected, but the result is a Long, so Room reads the first column of the
     * first matching row.
     */
    @Query("select * from production_category where restaurant_id = :restaurantId")
    fun getAnyIdByRestaurantIdSingle(restaurantId: Long): Single<Long>

    @Query("select * from production_category where restaurant_id = :restaurantId")
    fun getAnyIdByRestaurantId(restaurantId: Long): Long

    @Query("delete from production_category where id = :id")
    fun delete(id: Long)

    @Query("update production_category set name = :nameId where id = :id")
    fun setName(id: Long, nameId: Long)

    /**
     * Each of these three updates writes one tax type column, chosen by the method name, for a
     * single category id.
     */
    @Query("update production_category set irTaxTypeId = :taxTypeId where id = :productionCategoryId")
    fun updateTaxTypeInRestaurant(productionCategoryId: Long, taxTypeId: Long)

    @Query("update production_category set taTaxTypeId = :taxTypeId where id = :productionCategoryId")
    fun updateTaxTypeTakeAway(productionCategoryId: Long, taxTypeId: Long)

    @Query("update production_category set ctTaxTypeId = :taxTypeId where id = :productionCategoryId")
    fun updateTaxTypeCatering(productionCategoryId: Long, taxTypeId: Long)

}
