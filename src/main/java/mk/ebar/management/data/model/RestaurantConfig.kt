package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a Restaurant also deletes its config rows.
 */
@Entity(
    tableName = "RestaurantConfig",
    foreignKeys = [
        ForeignKey(
            entity = Restaurant::class,
            parentColumns = ["id"],
            childColumns = ["restaurantId"],
            onDelete = ForeignKey.CASCADE
        )
    ], indices = [
        Index(value = ["restaurantId"]),
    ]
)
data class RestaurantConfig(
    @PrimaryKey override var id: Long,
    val restaurantId: Long,
    val config: RestaurantConfigType,
    val value: Double
) : BaseIdModel() {

    fun double_(): Double {
        return value
    }

    fun float_(): Float {
        return value.toFloat()
    }

    /**
     * toInt truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
     */
    fun integer(): Int {
        return value.toInt()
    }

    /**
     * Any nonzero value, including negatives and NaN, reads as true.
     */
    fun boolean_(): Boolean {
        return value != 0.0
    }
}
