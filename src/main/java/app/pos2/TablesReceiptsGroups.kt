package app.pos2

import androidx.lifecycle.C_2
import mk.ebar.management.data.model.TableReceipt

/**
 * One group of table receipts; group overrides KeyedItem, key is kept separately.
 */
data class TablesReceiptsGroups(
    override val group: String,
    val tables: C_2<List<TableReceipt>>,
    val key: String
) : KeyedItem()
