/*
 * Marks whether a device has seen an app event.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils.nextId

data class DeviceAppMessage(
    var eventId: Long = nextId(),
    var deviceUID: Long = nextId(),
    var seen: Long? = null
) : UniqueItem {
    /**
     * Uses only eventId and ignores deviceUID.
     */
    override val itemIdCode: Long get() = 31 * eventId + eventId.hashCode()
}
