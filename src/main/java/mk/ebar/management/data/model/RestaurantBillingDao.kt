/*
 * Room reads for RestaurantBilling: a row by id, either blocking or as an RxJava Single, and the
 * first row found for a restaurant.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface RestaurantBillingDao: BaseDao<RestaurantBilling> {

    @Query("select * from RestaurantBilling where id = :id and del_id=0")
    fun getById(id: Long): RestaurantBilling

    @Query("select * from RestaurantBilling where id = :id and del_id=0")
    fun getByIdSingle(id: Long): Single<RestaurantBilling>

    /**
     * Unlike the id lookups, this one does not filter on del_id. With no ORDER BY, SQLite decides
     * which row comes first.
     */
    @Query("select * from RestaurantBilling where restaurantId = :restaurantId limit 1")
    fun getFirstByRestaurantId(restaurantId: Long): RestaurantBilling
}
