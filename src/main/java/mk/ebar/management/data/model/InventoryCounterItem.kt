package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.nextId
import app.util2.nowMillis

/**
 * time orders items in the DAO queries; time and updated both default to the moment of
 * construction.
 */
@Entity(tableName = "inventory_counter_items")
data class InventoryCounterItem(
    @PrimaryKey
    override var id: Long = nextId(),
    val inventoryCounterId: Long,
    val employeeId: Long?,
    val time: Long = nowMillis(),
    val state: Double,
    val quantity: Double,
    val updated: Long = nowMillis()
) : BaseIdModel()
