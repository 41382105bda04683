/*
 * One revenue row for a table or customer, with its amount and its receipt counts.
 */
package app.settlement

import mk.ebar.management.data.model.UniqueItem

data class EmployeeRevenueItem(
    val type: CategoryKind,
    val id: Long,
    val title: String,
    val value: Double,
    val openReceipts: Int,
    val closedReceipts: Int,
    val canceledReceipts: Int,
    val ignore: Boolean,
) : UniqueItem {
    /**
     * Doubles the id and adds the kind's hash, so id 3 gives 6 plus that hash.
     */
    override val itemIdCode: Long
        get() = id * 2 + type.hashCode()

    /** The row id of the table or commissioner. */
    val itemId: Long get() = id
}
