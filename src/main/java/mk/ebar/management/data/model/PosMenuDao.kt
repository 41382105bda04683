/*
 * Deletes and looks up POS–menu links by their posId and menuId pair rather than by row id, and
 * reads a POS's highest displayIndex.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query

@Dao
interface PosMenuDao: BaseDao<PosMenu> {
    @Query("DELETE FROM PosMenu WHERE posId=:posId AND menuId=:menuId")
    fun delete(posId: Long, menuId: Long)
    @Query("SELECT * FROM PosMenu WHERE posId=:posId AND menuId=:menuId")
    fun getById(posId: Long, menuId: Long?): PosMenu?
    @Query("SELECT MAX(displayIndex) FROM PosMenu WHERE posId=:posId")
    fun getMaxDisplayIndex(posId: Long): Int
}
