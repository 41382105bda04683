/*
 * Room entity for a table of a POS, placed by floor and group. The defaultValue columns get an SQL
 * default of 0, and the display names combine floor, group and name.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.nextId

@Entity
data class RestaurantTable(
    @PrimaryKey override var id: Long = nextId(),
    @ColumnInfo(index = true) val posId: Long,
    val group: String,
    val floor: Long,
    val name: String,
    val code: String = "",
    @ColumnInfo(defaultValue = "0")
    val virtual: Boolean = false,
    val active: Boolean = true,
    val userId: Long? = null,
    val displayIndex: Int = 0,
    @ColumnInfo(defaultValue = "0")
    val noEmployeeSettlement: Boolean = false,
) : DelIdModel() {
    /**
     * For floor 2, group "A" and name "5", this gives "2 \ A 5"; the doubled backslash in the
     * source is one escaped backslash.
     */
    val fullDisplayName: String
        get()  = "$floor \\ $group $name"

    /**
     * Leaves out the floor, so tables with the same group and name on different floors look alike.
     */
    val shortDisplayName: String
        get() = "$group $name"

    // Floor 0 is shown without the floor prefix
    val displayName: String
        get() = if (floor == 0L) shortDisplayName else fullDisplayName
}
