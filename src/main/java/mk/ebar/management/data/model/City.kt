/*
 * Room entity and Gson model for a city, keyed by an id that Gson reads from "cityId" and that
 * defaults to AppUtils.nextId(); an indexed foreign key links it to Country.
 */
package mk.ebar.management.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util2.AppUtils
import com.google.gson.annotations.SerializedName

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
    @SerializedName("cityId")
    @PrimaryKey override var id: Long = AppUtils.nextId(),
    val countryId: Long,
    override var name: Long,
) : TranslatableModel()
