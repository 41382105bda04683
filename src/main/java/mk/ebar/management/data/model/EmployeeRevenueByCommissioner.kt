/*
 * Summarizes revenue and receipt counts by status; name is a Long, as TranslatableModel declares
 * it.
 */
package mk.ebar.management.data.model

data class EmployeeRevenueByCommissioner(
    override var id: Long,
    override var name: Long,
    val revenue: Double,
    val openReceipts: Int,
    val closedReceipts: Int,
    val canceledReceipts: Int,
    val noEmployeeSettlement: Boolean
) : TranslatableModel()
