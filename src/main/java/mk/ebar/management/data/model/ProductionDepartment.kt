/*
 * A Room entity for a production department that belongs to a restaurant and links a category, a
 * warehouse and an optional device and printer. The display name comes from the inherited
 * translatable model.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.Ignore
import app.util2.AppUtils
import app.pos.WorkingTime

@Entity
data class ProductionDepartment(
    override var id: Long = AppUtils.nextId(),
    override var name: Long,
    val restaurantId: Long,
    val productionCategoryId: Long,
    val warehouseId: Long,
    val deviceUUID: String? = null,
    val printerUrl: String? = null,
    val preparing: Boolean = false,
    val production: Boolean = false,
    val delivery: Boolean = false,
    val active: Boolean = true
) : DelTranslatablelIdModel() {

    @Ignore
    val workingTime = WorkingTime(AppUtils.previousFiveAmFromNow(), AppUtils.nextFiveAmFromNow())

    fun deepCopy(): ProductionDepartment {
        // copy() only carries primary-constructor properties, so the inherited localizedName must
        // be set again by hand.
        val productionDepartment = this.copy()
        productionDepartment.localizedName = this.localizedName
        return productionDepartment
    }


    override fun toString(): String = localizedName

}
