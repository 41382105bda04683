/*
 * Room queries over restaurant–commissioner links: flipping the settlement flag, reading the
 * default order type and mapping between commissioner and restaurant ids.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query

@Dao
interface CommissionerDao : BaseDao<Commissioner> {
    /**
     * Flips the flag on every link row of this commissioner, across all of its restaurants.
     */
    @Query("UPDATE commissioner SET noEmployeeSettlement=NOT noEmployeeSettlement WHERE commissionerId=:commissionerId")
    fun toggleEmployeeSettlement(commissionerId: Long)

    /**
     * Null when no link row exists or its order type is unset.
     */
    @Query("SELECT defOrderType FROM commissioner WHERE restaurantId=:restaurantId AND commissionerId=:commissionerId")
    fun getDefaultInvoiceType(restaurantId: Long, commissionerId: Long): ReceiptOrderType?

    @Query("SELECT commissionerId FROM commissioner WHERE commissionerId IN (SELECT commissionerId FROM commissioner WHERE restaurantId=:posId)")
    fun getCommissionerIdsByPosId(posId: Long): List<Long>

    /**
     * Returns the restaurant ids linked to the given commissioner, not commissioner rows.
     */
    @Query("SELECT restaurantId FROM commissioner WHERE commissionerId=:id")
    fun getByCommissionerId(id: Long): List<Long>
}
