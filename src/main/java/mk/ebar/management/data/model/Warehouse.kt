/*
 * Defines the Room row for a warehouse tied to one restaurant, with an optional device, an
 * optional marker printer and an active flag; WarehouseDao reads and updates these rows.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util2.AppUtils

/**
 * Deleting a restaurant removes its warehouses, and changing a restaurant id rewrites
 * restaurant_id here.
 */
@Entity(
        tableName = "warehouse",
        indices = [Index("restaurant_id")],
        foreignKeys = [
            ForeignKey(
                    entity = Restaurant::class,
                    parentColumns = ["id"],
                    childColumns = ["restaurant_id"],
                    onDelete = ForeignKey.CASCADE,
                    onUpdate = ForeignKey.CASCADE
            )
        ]
)
data class Warehouse(
    @PrimaryKey
    override var id: Long = AppUtils.nextId(),

    @ColumnInfo(name = "restaurant_id", index = true)
    val restaurantId: Long,

    override var name: Long,

    @ColumnInfo(name = "deviceUUID", index = true)
    val deviceUUID: String? = null,

    // Marker printer URL (optional)
    @ColumnInfo(name = "printerUrl", index = true)
    val printerUrl: String? = null,

    @ColumnInfo(name = "active", index = true)
    val active: Boolean = true,
) : DelTranslatablelIdModel() {
    /**
     * Renders localizedName from the parent model instead of the Long stored in name.
     */
    override fun toString(): String {
        return localizedName.toString()
    }
}
