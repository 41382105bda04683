/*
 * Device identity with a random UUID id and its creation time.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils.nowMillis
import java.util.UUID

data class Device(
    var id: String = UUID.randomUUID().toString(),
    var created: Long = nowMillis(),
) : UniqueItem {
    /**
     * Two different ids can hash to the same code.
     */
    override val itemIdCode: Long get() = id.hashCode().toLong()
}
