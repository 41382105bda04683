/*
 * A Room table holding one tax rate and tax group per department id.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProductionDepartmentTax(
    @PrimaryKey val departmentId: Long,
    val taxRate: Float,
    val taxGroup: String
)
