/*
 * Room data-access interface for Country rows, with lookup by name.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query

@Dao
interface CountryDao : BaseDao<Country> {
    @Query("SELECT * FROM country WHERE name=:countryName")
    fun getByName(countryName: String): List<Country>
}
