package mk.ebar.management.data.model

import androidx.room.Dao

/**
 * Only the inherited BaseDao operations are available; no queries of its own.
 */
@Dao
interface InventoryDao  : BaseDao<Inventory>{
}
