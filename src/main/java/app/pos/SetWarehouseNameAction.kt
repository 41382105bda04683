/*
 * Renames a warehouse by resolving the name through the translation DAO and storing the result
 * against the warehouse id.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Warehouse

class SetWarehouseNameAction(
    private val holder: PosRepository,
    private val warehouse: Warehouse,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(holder: PosRepository, warehouse: Warehouse, name: String, continuation: kotlin.coroutines.Continuation<*>?) : this(holder, warehouse, name)

    /**
     * Runs the scope extension with p1 as receiver, so the action can be used as a coroutine
     * block.
     */
    override suspend fun invoke(p1: CoroutineScope) = p1.invoke()

    @JvmName("invokeIn")
    suspend fun CoroutineScope.invoke() {
        // This must run first: the warehouse row stores its return value, not the raw name string.
        val newName = holder.getDatabase().translationDao.getOrCreate(name)
        holder.getDatabase().warehouseDao.setWarehouseName(warehouse.id, newName)
    }
}
