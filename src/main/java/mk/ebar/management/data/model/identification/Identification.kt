/*
 * Describes a Room row that pairs a user program id with an RFID card, a sector, a verifier UUID
 * and an amount, plus an active flag.
 */
package mk.ebar.management.data.model.identification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import mk.ebar.management.data.model.BaseIdModel
import app.util2.AppUtils
import java.util.UUID

/**
 * The unique rfid and sector pair lets each card sector be linked once; two rows left at the
 * default 0 and 0 also collide.
 */
@Entity(
        tableName = "identification",
        indices = [
            Index("userIdProgramId"),
            Index("rfid", "sector", unique = true),
        ]
)
/**
 * sectorIndex is derived from sector at construction and skipped by Room; a negative sector byte
 * gives a negative index.
 */
data class Identification (
    @PrimaryKey
    override var id: Long = AppUtils.nextId(),

    @ColumnInfo(name = "userIdProgramId")
    val userIdProgramId: Long,

    @ColumnInfo(name = "rfid")
    val rfid: Long = 0L,

    @ColumnInfo(name = "sector")
    val sector: Byte = 0,

    @ColumnInfo(name = "verifier")
    val verifier: UUID = UUID_ZERO,

    @ColumnInfo(name = "amount")
    val amount: Int = 0,

    @ColumnInfo(name = "active", index = true)
    val active: Boolean = true
) : BaseIdModel() {
    // Sector as an int, not persisted
    @Ignore
    @Transient
    val sectorIndex: Int = sector.toInt()
}
