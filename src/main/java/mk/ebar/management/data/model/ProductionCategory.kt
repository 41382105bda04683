/*
 * Room entity for a restaurant's production category, holding a name id and three tax type ids.
 * New rows take their id from nextId() and default to GOODS.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.nextId

@Entity(tableName = "production_category")
data class ProductionCategory(
    override @PrimaryKey var id: Long = nextId(),
    override var name: Long,
    val restaurantId: Long,
    val irTaxTypeId: Long,
    val taTaxTypeId: Long,
    val ctTaxTypeId: Long,
    val type: ProductionCategoryType = ProductionCategoryType.GOODS
) : TranslatableModel() {
    override fun toString(): String = localizedName
}
