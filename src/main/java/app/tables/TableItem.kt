/*
 * Row wrapping one restaurant table, matched by table equality and canManage.
 */
package app.tables

import mk.ebar.management.data.model.RestaurantTable

class TableItem(val table: RestaurantTable, val canManage: Boolean): ListItem {
    override fun areContentsTheSame(other: ListItem) =
            (other as? TableItem)?.let { it.table == this.table && it.canManage == this.canManage }
                    ?: equals(other)

    /**
     * The table id doubles as the row id.
     */
    override val itemIdCode: Long get() = table.id
}
