/*
 * Room row pairing a receipt id with an updated value, keyed on id.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = Constants.TB_RECEIPT_UPDATED)
data class ReceiptUpdated(@PrimaryKey
                          val id: Long,
                          val updated: Long)
