/*
 * Room queries for the line items of one stock receiving, matched on receivingStockId. Both
 * methods run the same SQL: one returns a list on the calling thread, the other wraps it in an
 * RxJava Single.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ReceivedStockItemDao : BaseDao<ReceivingStockItem> {

    @Query("Select * from ${Constants.TB_RECEIVED_STOCK_ITEMS} where `receivingStockId`=:receivingId")
    fun getByReceivingId(receivingId: Long): List<ReceivingStockItem>


    /**
     * The Single runs the query only when subscribed, so a caller can pick its thread through a
     * scheduler.
     */
    @Query("Select * from ${Constants.TB_RECEIVED_STOCK_ITEMS} where `receivingStockId`=:receivingId")
    fun getByReceivingIdSingle(receivingId: Long): Single<List<ReceivingStockItem>>
}
