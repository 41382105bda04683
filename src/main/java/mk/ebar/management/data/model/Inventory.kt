/*
 * Records a quantity of one stock type held in a warehouse.
 */
package mk.ebar.management.data.model

import app.util2.nextId
import app.util2.nowMillis

/**
 * The id and both timestamps default to a fresh id and the current time when the instance is
 * constructed.
 */
data class Inventory(
    override var id: Long = nextId(),
    val warehouseId: Long,
    val stockType: Long,
    val quantity: Int,
    val created: Long = nowMillis(),
    val updated: Long = nowMillis()
) : BaseIdModel()
