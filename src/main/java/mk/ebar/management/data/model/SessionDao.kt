package mk.ebar.management.data.model

import androidx.room.Query

interface SessionDao : BaseDao<Session> {

    /**
     * Several employees can share one device ID, so the result is a list.
     */
    fun getEmployeeByDeviceID(deviceId: String): List<RestaurantEmployee>

    /** Removes the sessions whose ids lie from startId to endId (the session clean-up). */
    @Query("DELETE FROM Session WHERE id BETWEEN :startId AND :endId")
    fun delete(startId: Long, endId: Long)
}
