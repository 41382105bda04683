/*
 * Room data-access interface for City rows, adding lookup by exact name.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query

@Dao
interface CityDao : BaseDao<City> {
    @Query("SELECT * FROM city WHERE name=:cityName")
    fun getByName(cityName: String): List<City>
}
