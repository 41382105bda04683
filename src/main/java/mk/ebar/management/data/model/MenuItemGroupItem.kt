/*
 * Room entity for one product entry inside a menu item group, stored in menu_item_group_item. The
 * JSON key item_id maps to the product_id column. Rows are deleted or re-keyed with their group
 * through the cascading foreign key. The product is attached in memory after loading, and image is
 * resolved the same way as for groups.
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
    tableName = "menu_item_group_item",
    foreignKeys = [ForeignKey(MenuItemGroup::class, arrayOf("id"), arrayOf("group_id"), onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)],
    indices = [Index("product_id"), Index("group_id")]
)
data class MenuItemGroupItem(
    @PrimaryKey(autoGenerate = true) override var id: Long = AppUtils.nextId(),
    @SerializedName("item_id") @ColumnInfo(name = "product_id") val productId: Long,
    @SerializedName("group_id") @ColumnInfo(name = "group_id") val groupId: Long,
    @SerializedName("display_order") @ColumnInfo(name = "display_index") val displayIndex: Int = 0,
    @SerializedName("main_product") @ColumnInfo(name = "main_product") val mainProduct: Boolean = true,
    @SerializedName("quantity") @ColumnInfo(name = "quantity") val quantity: Double = 1.0,
    @SerializedName("image") @ColumnInfo(name = "image") val image: String? = null
) : DelIdModel() {

    // @Ignore keeps it out of the table, and @Transient keeps Gson from serializing it. It is null
    // until a loader such as getMenuItemOptions fills it.
    @Ignore
    @Transient
    var product: Product? = null

    // Plain file names are resolved against the image host; URLs and paths starting with "/" are returned as they are.
    fun getImagePath(): String {
        return if (image == null || image.isEmpty())
            ""
        else if (image.contains(":") || image.startsWith("/"))
            image!!
        else
            "https://images.venue.example/$image"
    }
    // The JvmName avoids a JVM signature clash with getImagePath().
    val imagePath: String @JvmName("imagePathValue") get() = getImagePath()
}
