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

/** A counted state under the names the counter screens use: the counter (counterId or inventoryCounterId),
 * the state (state or amount) and the stock quantity at that time (stockQuantity or startingQuantity). */
fun InventoryCounterItem(
    counterId: Long? = null,
    inventoryCounterId: Long? = null,
    employeeId: Long?,
    state: Double? = null,
    amount: Double? = null,
    stockQuantity: Double? = null,
    startingQuantity: Double? = null,
) = InventoryCounterItem(inventoryCounterId = inventoryCounterId ?: counterId ?: 0L, employeeId = employeeId,
    state = state ?: amount ?: 0.0, quantity = stockQuantity ?: startingQuantity ?: 0.0)

fun InventoryCounterItem.copy(amount: Double) = copy(state = amount, updated = nowMillis())
