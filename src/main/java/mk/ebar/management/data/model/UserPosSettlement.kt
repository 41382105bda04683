/*
 * A Room row recording a settlement amount of a given type at a POS, optionally for one user, with
 * its creator and an optional comment.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.AppUtils

@Entity(tableName = "user_pos_settlement")
data class UserPosSettlement(
        @PrimaryKey
        override var id: Long = AppUtils.nextId(),
        @ColumnInfo(name = "user_id")
        val userId: Long?,
        @ColumnInfo(name = "pos_id")
        val posId: Long,
        val type: SettlementType,
        val amount: Double,
        val time: Long,
        @ColumnInfo(name = "creator_id")
        val creatorId: Long,
        val comment: String? = null,
        val created: Long = AppUtils.nowMillis()
): BaseIdModel()
