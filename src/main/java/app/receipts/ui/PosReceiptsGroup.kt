/*
 * A receipt group item holding an icon, a group name and its tables. Identity, equality and hash
 * rest on the group name alone, so two groups with the same name but different tables compare
 * equal.
 */
package app.receipts.ui

import mk.ebar.management.data.model.TableReceipt

internal class PosReceiptsGroup(val icon: Int,
                                val group: String,
                                val tables: ArrayList<TableReceipt>) : UniqueItemBase() {

    override val itemIdCode: Long
        get() = group.hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) return true
        return other is PosReceiptsGroup && group == other.group
    }

    override fun hashCode(): Int {
        return group.hashCode()
    }

    override fun toString(): String = "UniformPosReceiptsGroup(group=$group, icon=$icon, tables=$tables)"
}
