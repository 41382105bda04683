package app.pos2

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.TableReceipt

/**
 * One group of table receipts; group overrides KeyedItem, key is kept separately.
 */
data class TablesReceiptsGroups(
    override val group: String,
    val tables: MutableLiveData<List<TableReceipt>>,
    val key: String
) : KeyedItem()
