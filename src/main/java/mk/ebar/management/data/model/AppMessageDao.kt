/*
 * Room queries that mark messages as seen or canceled and read a restaurant's newest messages.
 * Both kinds of marking write the same column, so null means unseen and the sign of the value
 * tells seen from canceled.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.util2.AppUtils

@Dao
interface AppMessageDao : BaseDao<AppMessage> {

    @Query("UPDATE appMessage SET message_seen = :seen WHERE id = :messageId")
    fun setSeen(messageId: Long, seen: Long = AppUtils.nowMillis())

    /**
     * Marks a whole batch in one statement with one shared timestamp; ids not in the table are
     * ignored.
     */
    @Query("UPDATE appMessage SET message_seen = :seen WHERE id IN (:messageIds)")
    fun setSeen(messageIds: List<Long>, seen: Long = AppUtils.nowMillis())

    // A canceled message is marked by a negative "seen" timestamp
    @Query("UPDATE appMessage SET message_seen = :seen WHERE id = :messageId")
    fun setCanceled(messageId: Long, seen: Long = -AppUtils.nowMillis())

    /**
     * Keeps the message query and the relation loading for SenderAppMessage in one consistent
     * read, returned newest first and capped at max.
     */
    @Transaction
    @Query(
        "SELECT * FROM appMessage WHERE message_time >= :fromTime AND message_restaurant_id = :posId " +
                "ORDER BY message_time DESC LIMIT :max"
    )
    fun getLastWithSenderLiveData(posId: Long, max: Int = 15, fromTime: Long = 15 * 60000): LiveData<List<SenderAppMessage>>

    @Query(
        "SELECT * FROM appMessage WHERE message_time >= :fromTime AND message_restaurant_id = :posId " +
                "ORDER BY message_time DESC LIMIT :max"
    )
    /**
     * Uses the same filter and order as the LiveData variant, but runs once and blocks the calling
     * thread.
     */
    fun getLast(posId: Long, max: Int = 15, fromTime: Long = 15 * 60000): List<AppMessage>

}
