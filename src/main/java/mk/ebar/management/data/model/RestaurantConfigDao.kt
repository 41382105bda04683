/*
 * Room reads for RestaurantConfig rows: one setting of a restaurant, all of a restaurant's
 * settings as a plain list (which getRestaurantConfigByIdLiveData wraps for change tracking), and
 * a LiveData list by pos_id.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface RestaurantConfigDao : BaseDao<RestaurantConfig> {

    /**
     * Nullable result: no row for that restaurant and type gives null.
     */
    @Query("select * from RestaurantConfig where restaurantId = :restaurantId and config=:config")
    fun get(restaurantId: Long, configType: RestaurantConfigType): RestaurantConfig?

    @Query("select * from RestaurantConfig where pos_id = :posId")
    fun getByPosIdLiveData(posId: Long): LiveData<List<RestaurantConfig>>

    @Query("select * from RestaurantConfig where restaurantId = :restaurantId")
    fun getByRestaurantId(restaurantId: Long): List<RestaurantConfig>
}
