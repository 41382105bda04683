/*
 * Loads per-employee revenue rows by customer or by table, depending on the selected category. The
 * time window runs from previousFiveAm to nextFiveAmAfter of the query date, or of the current
 * time when the date is null. Both branches build EmployeeRevenueItem values tagged with their
 * category.
 */
package app.settlement

import app.util2.isNonZero
import app.util2.nextFiveAmAfter
import app.util2.previousFiveAm
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.localizeList
import java.util.Date

class RevenueLoader(private val query: SelectedEmployeeSettlementCategory) : (AppDatabase) -> List<EmployeeRevenueItem> {
    override fun invoke(database: AppDatabase): List<EmployeeRevenueItem> {
        return when (query.category) {
            CategoryKind.CUSTOMER -> {
                // isNonZero chooses between the single-employee query and the all-employees query.
                val data = if (query.employeeId.isNonZero()) {
                    database.receiptDao.getEmployeeRevenueByCommissioner(
                        query.posId,
                        query.employeeId,
                        previousFiveAm(query.date ?: Date().time),
                        nextFiveAmAfter(query.date ?: Date().time)
                    )
                } else {
                    database.receiptDao.getAllEmployeeRevenueByCommissioner(
                        query.posId,
                        previousFiveAm(query.date ?: Date().time),
                        nextFiveAmAfter(query.date ?: Date().time)
                    )
                }.localizeList(query.database)
                data.map { EmployeeRevenueItem(CategoryKind.CUSTOMER, it.id, it.localizedName, it.revenue, it.openReceipts, it.closedReceipts, it.canceledReceipts, it.noEmployeeSettlement) }
            }
            CategoryKind.TABLE -> {
                // Unlike the customer branch, this branch has a single query that passes
                // employeeId as it is, plus the invoice type of query.type.
                database.receiptDao.getEmployeeRevenueByTable(query.posId, query.employeeId, previousFiveAm(query.date ?: Date().time), nextFiveAmAfter(query.date ?: Date().time), query.type.invoiceType)
                    .map { EmployeeRevenueItem(CategoryKind.TABLE, it.tableId, it.tableName, it.revenue, it.openReceipts, it.closedReceipts, it.canceledReceipts, it.noEmployeeSettlement) }
            }
        }
    }
}
