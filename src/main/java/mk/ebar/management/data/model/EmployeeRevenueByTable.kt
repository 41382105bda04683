/*
 * Summarizes revenue and receipt counts for one table and builds its display name.
 */
package mk.ebar.management.data.model

data class EmployeeRevenueByTable(
        val tableId: Long,
        val floor: Long,
        val group: String,
        val name: String,
        val revenue: Double,
        val openReceipts: Int,
        val closedReceipts: Int,
        val canceledReceipts: Int,
        val noEmployeeSettlement: Boolean
) : UniqueItem {
    override val itemIdCode: Long get() = tableId.hashCode().toLong()

    fun getShortDisplayName(): String = "$group $name"

    fun getFullDisplayName(): String = "$floor \\ $group $name"

    /**
     * Floor 0 shows only group and name, e.g. "A 5"; any other floor adds a prefix, e.g. "2 \ A
     * 5", since the escaped literal is a single backslash.
     */
    val tableName: String get() {
        return if (floor == 0L) getShortDisplayName()
        else getFullDisplayName()
    }
}
