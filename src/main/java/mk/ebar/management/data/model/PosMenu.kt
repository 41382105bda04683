/*
 * Links a POS to a restaurant menu, and displayIndex orders the menus on that POS. Deleting either
 * parent row cascades to its links, and both foreign-key columns are indexed.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util2.AppUtils

@Entity(
        indices = arrayOf(Index("posId"), Index("menuId")),
        foreignKeys = arrayOf(
                ForeignKey(entity = Pos::class, parentColumns = arrayOf("id"), childColumns = arrayOf("posId"), onDelete = ForeignKey.CASCADE),
                ForeignKey(entity = RestaurantMenu::class, parentColumns = arrayOf("id"), childColumns = arrayOf("menuId"), onDelete = ForeignKey.CASCADE)
                )
)
data class PosMenu(
        @PrimaryKey override var id: Long = AppUtils.nextId(),
        val posId: Long,
        val menuId: Long,
        var displayIndex: Int=0

) : DelIdModel()
