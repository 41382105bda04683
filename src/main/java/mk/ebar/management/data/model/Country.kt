/*
 * Room entity for a country; in Gson JSON the id is read and written under "countryId".
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import app.util2.AppUtils

import com.google.gson.annotations.SerializedName

@Entity
data class Country(
    @PrimaryKey @SerializedName("countryId")
    override var id: Long = AppUtils.nextId(),
    override var name: Long
) : DelTranslatablelIdModel()
