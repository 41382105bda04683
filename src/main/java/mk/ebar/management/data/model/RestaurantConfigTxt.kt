package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 makes Room assign a new key on insert.
 */
@Entity(tableName = "RestaurantConfigTxt")
data class RestaurantConfigTxt(
        @PrimaryKey(autoGenerate = true)
        override var id: Long,
        val restaurantId: Long,
        val config:RestaurantConfigTxtType,
        val lang:String = "",
        val value:String
) : BaseIdModel()
