/*
 * Header item for one group of table receipts. Its id comes from the group name, but equality also
 * weighs the table count and the hidden flag, so a group whose size or visibility changed compares
 * unequal.
 */
package app.receipts.ui

import mk.ebar.management.data.model.TableReceipt

class UniformTablesReceiptsGroup(val group: String,
                                          val tables: List<TableReceipt>,
                                          val key: String,
                                          val isHidden: Boolean) : UniqueItemBase() {

    override val itemIdCode: Long
        get() = group.hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) return true
        return other is UniformTablesReceiptsGroup && group == other.group
                && tables.size == other.tables.size && isHidden == other.isHidden
    }

    /**
     * Combines the same three fields as equals, so equal groups hash alike; key is left out of
     * both.
     */
    override fun hashCode(): Int {
        return (group.hashCode() * 31 + tables.size) * 31 + isHidden.hashCode()
    }

    override fun toString(): String =
            "UniformTablesReceiptsGroups(group=$group, tables=$tables, key=$key, isHidden=$isHidden)"
}
