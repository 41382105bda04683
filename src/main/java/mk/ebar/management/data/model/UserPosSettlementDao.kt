/*
 * Reads and deletes user_pos_settlement rows. Range queries filter by POS, and optionally by
 * employee, between two inclusive times, newest first. Their results are returned as
 * EmployeeSettlementItem LiveData inside a transaction.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserPosSettlementDao : BaseDao<UserPosSettlement> {
    @Query("SELECT * from user_pos_settlement where id=:id")
    fun getById(id:Long): UserPosSettlement?

    @Transaction
    @Query("SELECT * from user_pos_settlement where pos_id=:posId and time between :fromTime and :toTime order by time desc")
    fun getByPosId(posId:Long, fromTime: Long, toTime: Long): LiveData<List<EmployeeSettlementItem>>

    /**
     * user_id = :employeeId never matches rows whose user_id is NULL, so settlements with no user
     * are left out here.
     */
    @Transaction
    @Query("SELECT * from user_pos_settlement where pos_id=:posId and user_id=:employeeId and time between :fromTime and :toTime order by time desc")
    fun getByPosIdForEmployee(posId:Long, employeeId:Long, fromTime: Long, toTime: Long): LiveData<List<EmployeeSettlementItem>>

    /**
     * Deletes by key alone, so no loaded entity is needed.
     */
    @Query("delete from user_pos_settlement where id=:id")
    fun delete(id:Long)
}
