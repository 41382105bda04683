/*
 * Room entity linking one restaurant to one commissioner, with a discount, default order type and
 * settlement flag for each link.
 */
package mk.ebar.management.data.model

import androidx.room.Entity

/**
 * Restaurant - commissioner association
 */
@Entity(
    primaryKeys = ["restaurantId", "commissionerId"]
)
data class Commissioner(
    val restaurantId: Long,
    val commissionerId: Long,
    val discount: Double = 0.0,
    val defOrderType: ReceiptOrderType? = null,
    val noEmployeeSettlement: Boolean = false,
)
