/*
 * Room entity for a restaurant; poss and configs are @Ignore, so Room never stores them, and
 * imagePath builds the logo URL.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import mk.ebar.management.api.model.PosResponse

@Entity
data class RestaurantInfo(
    @PrimaryKey override var id: Long,
    override var name: Long,
    val address: String,
    val imageLogo: String,
    val imageLogoBg: String,
    @Ignore val poss: List<PosResponse>? = null,
    @Ignore val configs: List<RestaurantConfig>? = null,
) : TranslatableModel() {
    /**
     * An empty logo gives ""; a value starting with "http" is used as is; anything else, such as
     * "a.png", is appended to the image host.
     */
    val imagePath: String
        get() = if (imageLogo.isNotEmpty()) {
            if (imageLogo.startsWith("http")) {
                imageLogo
            } else {
                "https://images.example/${imageLogo}"
            }
        } else ""
}
