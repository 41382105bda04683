/*
 * One query result row per product, with its production category, department, name and quantity;
 * the product id column fills posId.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo

data class ProductSells(
    @ColumnInfo(name = PRODUCT_ID) val posId: Long,
    @ColumnInfo(name = PRODUCTION_CATEGORY_ID) val productionCategoryId: Long,
    @ColumnInfo(name = PRODUCTION_DEPARTMENT_ID) val productionDepartmentId: Long,
    val name: String,
    val quantity: Double
)
