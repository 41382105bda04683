package app.pos2

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.TableReceipt

/**
 * One group of table receipts; group overrides KeyedItem, key is kept separately.
 */
data class TablesReceiptsGroups(
    val group: String,
    val tables: MutableLiveData<List<TableReceipt>>,
    @get:JvmName("key") val key: String
) : KeyedItem() {
    override fun getKey(): String = key

    /** The group's receipts, as its row binding reads them. */
    @JvmField val data: MutableLiveData<List<TableReceipt>> = tables
}
