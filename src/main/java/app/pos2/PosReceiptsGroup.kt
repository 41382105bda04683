/*
 * Pairs a group name with its live table receipts; getKey returns that name.
 */
package app.pos2

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.TableReceipt

internal data class PosReceiptsGroup(val group: String, val tables: MutableLiveData<List<TableReceipt>>) : KeyedItem() {
    override fun getKey(): String {
        return group
    }
}
