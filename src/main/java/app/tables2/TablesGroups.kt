/*
 * Groups the tables under one group name, and its item id is the hash of that name.
 */
package app.tables2

import mk.ebar.management.data.model.TableEmployees
import mk.ebar.management.data.model.UniqueItem

data class TablesGroups(
    val group: String,
    val tables: List<TableEmployees>
) : UniqueItem {

    override val itemIdCode: Long
        get() = group.hashCode().toLong()
}
