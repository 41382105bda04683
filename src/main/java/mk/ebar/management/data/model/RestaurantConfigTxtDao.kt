/*
 * Room DAO for RestaurantConfigTxt rows, adding lookups by restaurant, by POS and by type on top
 * of BaseDao.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface RestaurantConfigTxtDao: BaseDao<RestaurantConfigTxt> {

    @Query("SELECT * FROM RestaurantConfigTxt WHERE restaurantId = :restaurantId")
    fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<RestaurantConfigTxt>>

    /**
     * Filtering on P.id drops unmatched rows, so only texts of the restaurant owning that POS are
     * returned.
     */
    @Query("SELECT RC.* FROM RestaurantConfigTxt RC LEFT JOIN Pos P ON P.restaurantId = RC.restaurantId WHERE P.id = :posId")
    fun getByPosIdLiveData(posId: Long): LiveData<List<RestaurantConfigTxt>>

    /**
     * There is no language filter and no ORDER BY, so when one type has texts in several
     * languages, any one of them may be returned.
     */
    @Query("SELECT * FROM RestaurantConfigTxt WHERE restaurantId = :restaurantId AND config = :config")
    fun get(restaurantId: Long,config:RestaurantConfigTxtType): RestaurantConfigTxt?
}
