/*
 * Room entity for one menu category. Its rows are deleted along with their parent RestaurantMenu
 * through the cascading foreign key, and name_id must point to an existing Translation row.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

import app.util2.AppUtils

@Entity(
  foreignKeys = [
    ForeignKey(entity = RestaurantMenu::class, parentColumns = ["id"], childColumns = ["menuId"], onDelete = ForeignKey.CASCADE),
    ForeignKey(entity = Translation::class, parentColumns = ["id"], childColumns = ["name_id"])
  ]
)
data class MenuCategory(
  @PrimaryKey
    override var id: Long = AppUtils.nextId(),
  val menuId: Long,
  @ColumnInfo(name = "name_id")
    override var name: Long,
  val displayIndex: Int,
  val icon: String = "",
  val active: Boolean = true,
  ): DelTranslatablelIdModel() {

    /**
     * Room does not store this field, and the private setter lets only this class assign the item
     * list.
     */
    @Ignore
    var items: List<MenuItem>? = null
      private set

  }
