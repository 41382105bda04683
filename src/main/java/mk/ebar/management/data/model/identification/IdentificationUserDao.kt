/*
 * Room DAO for identification_user that lists all rows, sets one row's program user and
 * commissioner ids, and deletes a row by id_.
 */
package mk.ebar.management.data.model.identification

import androidx.room.Dao
import androidx.room.Query
import mk.ebar.management.data.model.BaseDao

@Dao
interface IdentificationUserDao: BaseDao<IdentificationUser> {

    @Query("SELECT * FROM identification_user")
    fun getAllIdentifications(): List<IdentificationUser>

    /**
     * Null arguments store NULL in those columns, and an id_ with no matching row updates nothing.
     */
    @Query("UPDATE identification_user SET user_id_program_user_id = :userId, user_id_program_commissioner_id = :commissionerId WHERE id_= :id")
    fun updateCustomer(id: Long, userId: Long?, commissionerId: Long?)

    @Query("DELETE FROM identification_user WHERE id_ = :id")
    fun delete(id: Long)
}
