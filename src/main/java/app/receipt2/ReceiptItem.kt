/*
 * An identified item whose toString yields only its name.
 */
package app.receipt2

import mk.ebar.management.data.model.UniqueItem

data class ReceiptItem(
    override val itemIdCode: Long,
    val name: String
) : UniqueItem {
    override fun toString() = name
}
