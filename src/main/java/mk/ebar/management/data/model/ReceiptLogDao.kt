/*
 * Room DAO for ReceiptLog rows, adding nothing beyond what BaseDao declares.
 */
package mk.ebar.management.data.model

import androidx.room.Dao

@Dao
interface ReceiptLogDao : BaseDao<ReceiptLog> {
}
