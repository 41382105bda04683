package app.pos2

import androidx.lifecycle.C_2
import mk.ebar.management.data.model.TableReceipt

/**
 * The key is the group name alone, so ReceiptsAdapter matches groups by name.
 */
internal data class PosReceiptsGroup(val group: String, val tables: C_2<List<TableReceipt>>) : KeyedItem() {
    override fun getKey(): String {
        return group
    }
}
