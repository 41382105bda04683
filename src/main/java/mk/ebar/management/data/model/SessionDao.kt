package mk.ebar.management.data.model

interface SessionDao : BaseDao<Session> {

    /**
     * Several employees can share one device ID, so the result is a list.
     */
    fun getEmployeeByDeviceID(deviceId: String): List<RestaurantEmployee>
}
