/*
 * Room DAO for invoice titles, with only the inherited BaseDao operations.
 */
package mk.ebar.management.data.model

import androidx.room.Dao

@Dao
interface InvoiceTitleDao : BaseDao<InvoiceTitle>
