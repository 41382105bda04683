package mk.ebar.management.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import utils.AppUtils
import v4.b_2

/**
 * Each city's countryId must name an existing Country row. The index serves lookups and checks on
 * that key.
 */
@Keep
@Entity(
    foreignKeys = [
        ForeignKey(entity = Country::class, parentColumns = ["id"], childColumns = ["countryId"]),
    ],
    indices = [
        Index("countryId"),
    ],
)
@Suppress("unused")
data class City(
    @b_2("cityId")
    @PrimaryKey override var id: Long = AppUtils.nextId(),
    val countryId: Long,
    override var name: Long,
) : TranslatableModel()
