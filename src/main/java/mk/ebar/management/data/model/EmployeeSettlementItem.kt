/*
 * Wraps one settlement record with employee and creator names for display as a row keyed by that
 * record's id code.
 */
package mk.ebar.management.data.model

data class EmployeeSettlementItem(
    val ups: UserPosSettlement,
    val employee: String?,
    val creator: String?
) : UniqueItem {
    /**
     * Each of these yields the amount only when the settlement type matches, so at most one of the
     * three columns is non-null for a row.
     */
    val cash: Double? get() = if (ups.type == SettlementType.CASH_REVENUE) ups.amount else null
    val invoice: Double? get() = if (ups.type == SettlementType.INVOICE_REVENUE) ups.amount else null
    val pos: Double? get() = if (ups.type == SettlementType.POS_REVENUE) ups.amount else null

    override val itemIdCode: Long get() = ups.itemIdCode
}
