/*
 * Data access for stored programs. Most reads come both as a one-off list and as LiveData that
 * observers can watch. getFirst returns null when a restaurant has no program, and delete removes
 * a program by its id.
 */
package mk.ebar.management.data.model.identification

import androidx.lifecycle.LiveData
import mk.ebar.management.data.model.BaseDao

interface UserIdProgramDao : BaseDao<UserIdProgram> {
    fun getAll(): List<UserIdProgram>

    fun getAllLiveData(): LiveData<List<UserIdProgram>>

    fun getAllActive(): List<UserIdProgram>

    fun getAllActiveLiveData(): LiveData<List<UserIdProgram>>

    fun getByIds(ids: List<Long>): List<UserIdProgram>

    fun getByTypeAllActive(type: UserIdProgramType): List<UserIdProgram>

    fun getFirst(restaurantId: Long): UserIdProgram?

    fun getByIdLiveData(id: Long): LiveData<UserIdProgram?>

    fun delete(loyaltyProgramId: Long)
}
