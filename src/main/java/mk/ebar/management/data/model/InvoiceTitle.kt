/*
 * Room entity that links a restaurant to an invoice title, stored as a Long.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.nextId

@Entity(tableName = "invoice_titles")
data class InvoiceTitle(
    @PrimaryKey
    override var id: Long = nextId(),
    val restaurantId: Long,
    val title: Long
) : DelIdModel()
