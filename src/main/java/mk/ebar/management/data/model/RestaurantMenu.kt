/*
 * Room entity for one menu of a restaurant, with restaurantId indexed for per-restaurant lookups;
 * new menus default to active with displayIndex 99.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.nextId

@Entity
data class RestaurantMenu(
    @PrimaryKey override var id: Long = nextId(),
    @ColumnInfo(index = true)
    val restaurantId: Long,
    override var name: Long,
    val displayIndex: Int = 99,
    val active: Boolean = true,
) : DelTranslatablelIdModel()
