/*
 * Room entity for one message tied to a restaurant, indexed for lookups by restaurant, type,
 * source, target and time.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.Index
import app.util2.AppUtils

@Entity(
    indices = [
        Index("restaurantId"), Index("type"), Index("source_id"), Index("target_id"), Index("time"),
    ]
)
data class AppMessage(
    override var id: Long = AppUtils.nextId(),
    val restaurantId: Long,
    val type: AppMessageType,
    val message: String,
    val sourceId: Long? = null,
    val targetId: Long? = null,
    val time: Long = AppUtils.nowMillis(),
    val seen: Long? = null,
) : BaseIdModel()
