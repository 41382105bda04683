/*
 * Holds an event id, a user id and an optional seen value, keyed by combining both ids (eventId 2,
 * userId 5 gives 67).
 */
package mk.ebar.management.data.model

import app.util2.AppUtils

data class UserAppMessage(
        var eventId: Long = AppUtils.nextId(),
        var userId: Long = AppUtils.nextId(),
        var seen: Long? = null
): UniqueItem {
    override val itemIdCode: Long get() {
        val result = 31 * eventId
        return result + userId.hashCode()
    }
}
