/*
 * Writes POS events through logPosEvent and reads back the newest matching event, either once or
 * as observable LiveData. When callers omit the bounds, the time window comes from
 * AppUtils.previousFiveAmFromNow and nextFiveAmFromNow.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import mk.ebar.management.api.model.gson
import app.util2.AppUtils

@Dao
interface PosEventDao : BaseDao<PosEvent> {
    /**
     * The name is matched with LIKE, so % and _ in it act as wildcards. Both time bounds are
     * inclusive. Sorting newest first with LIMIT 1 keeps only the latest row, and the result is
     * null when nothing matches.
     */
    @Query("""
        SELECT * FROM PosEvent
        WHERE posId=:posId
        AND time >= :fromTime
        AND time <= :toTime
        AND name LIKE :name
        AND device=:deviceUUID
        ORDER BY time DESC
        LIMIT 1
    """)
    fun getLastPosEventLiveData(deviceUUID: String, posId: Long, name: String, fromTime: Long = AppUtils.previousFiveAmFromNow(), toTime: Long = AppUtils.nextFiveAmFromNow()): LiveData<PosEvent?>
    @Query("""
        SELECT * FROM PosEvent
        WHERE posId=:posId
        AND time >= :fromTime
        AND time <= :toTime
        AND name LIKE :name
        AND device=:deviceUUID
        ORDER BY time DESC
        LIMIT 1
    """)
    fun getLastPosEvent(deviceUUID: String, posId: Long, name: String, fromTime: Long = AppUtils.previousFiveAmFromNow(), toTime: Long = AppUtils.nextFiveAmFromNow()): PosEvent?

    @Transaction
    fun logPosEvent(deviceUUID: String, posId: Long, name: String, content: Any?) {
        // Any content is serialized to JSON first, so a null argument is stored as the JSON
        // literal null rather than as an empty string.
        val contentString = gson.toJson(content)
        insert(PosEvent(posId = posId, device = deviceUUID, name = name, content = contentString))
    }
}
