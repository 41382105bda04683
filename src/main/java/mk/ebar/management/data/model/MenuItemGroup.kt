/*
 * Room entity for an option group that belongs to one menu item, stored in menu_item_group and
 * mapped to JSON keys through Gson names. Its rows are deleted or re-keyed together with the
 * parent menu item through the cascading foreign key. After loading, a caller sets the localized
 * name, which groupName shows, and image is turned into a usable path on request.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import app.util2.AppUtils

@Entity(
    tableName = "menu_item_group",
    foreignKeys = [ForeignKey(MenuItem::class, arrayOf("id"), arrayOf("menu_item_id"), onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)],
    indices = [Index("menu_item_id")]
)
data class MenuItemGroup(
    @PrimaryKey(autoGenerate = true) override var id: Long = AppUtils.nextId(),
    @SerializedName("menu_item_id") @ColumnInfo(name = "menu_item_id") val menuItemId: Long,
    @SerializedName("menu_item_group_name_id") @ColumnInfo(name = "name_id") val name: Long?,
    @SerializedName("display_order") @ColumnInfo(name = "display_index") val displayIndex: Int,
    @SerializedName("min_quantity") @ColumnInfo(name = "min_quantity") val minQuantity: Double = 1.0,
    @SerializedName("max_quantity") @ColumnInfo(name = "max_quantity") val maxQuantity: Double = 0.0,
    @SerializedName("image") @ColumnInfo(name = "image") val image: String? = null
) : DelIdModel(), Localizable {

    // Not a column; it stays null until setLocalizedName is called after loading.
    @Ignore
    var localizedName: String? = null
        private set

    override fun setLocalizedName(value: String) {
        localizedName = value
    }

    // Falls back to the display index when no name was set or it is empty, e.g. "" with
    // displayIndex 3 gives "3".
    val groupName: String
        get() = localizedName?.takeIf { it.isNotEmpty() } ?: displayIndex.toString()

    // Plain file names are resolved against the image host; URLs and "/" are returned as they are.
    fun getImagePath(): String {
        // A null or empty image gives "", and "logo.png" gets the host prefix.
        return if (image == null || image.isEmpty())
            ""
        else if (image.contains(":") || image.startsWith("/"))
            image!!
        else
            "https://images.venue.example/$image"
    }
    // The JvmName keeps this getter from clashing with the JVM signature of getImagePath().
    val imagePath: String @JvmName("imagePathValue") get() = getImagePath()

    // A group without a name reports 0 here.
    override val nameId: Long get() {
        return name ?: 0L
    }
}
