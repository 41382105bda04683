/*
 * Room entity for a stock counter belonging to a restaurant and stock type, optionally tied to a
 * warehouse, production department or POS, with a quantity.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.nextId

@Entity(tableName = "inventory_counters")
data class InventoryCounter(
    @PrimaryKey
    override var id: Long = nextId(),
    override var name: Long,
    val restaurantId: Long,
    val warehouseId: Long?,
    val productionDepartmentId: Long?,
    val posId: Long?,
    val stockTypeId: Long,
    val quantity: Double,
    val active: Boolean = true
) : DelTranslatablelIdModel()
