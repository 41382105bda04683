/*
 * Builds receipt-statistics LiveData for posIds over the window from AppUtils.previousFiveAm to
 * nextFiveAmAfter, filtered by the channels' invoice types. The invoked flag, the restricted
 * setting and the employee's role choose among three DAO queries.
 */
package app.settlement

import app.pos.ui.ReceiptStatisticsMapper
import app.util2.AppUtils

import androidx.lifecycle.map

import java.util.ArrayList
import java.util.HashMap

import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.IncomeChannels
import mk.ebar.management.data.model.Role

class ReceiptStatisticsQuery(
    val channels: IncomeChannels,
    val posId: Long?,
    val restricted: Boolean,
    val viewModel: SettlementViewModel,
    val posIds: ArrayList<Long>,
    val employee: EmployeeProfile,
    val employeeNames: HashMap<Long, String>,
) : (Boolean) -> Any? {
    override fun invoke(b: Boolean): Any? {
        val invoiceTypes = channels.invoiceTypes
        // posId must be non-null here, because the !! assertion throws on null.
        val start = AppUtils.previousFiveAm(posId!!)
        val end = AppUtils.nextFiveAmAfter(posId)
        val ids = posIds
        // Restricted with a false flag uses the by-POS query mapped with employeeNames. Otherwise
        // SHIFT_MANAGER and above get the by-employee query, and lower roles get the query for
        // their own employee id.
        if (restricted && !b) {
            return viewModel.database.getReceiptDao().getReceiptStatisticsByPos(ids, start, end, invoiceTypes)
                .map(ReceiptStatisticsMapper(employeeNames, 1))
        }
        val profile = employee
        return if (profile.employee.role.isAtLeast(Role.SHIFT_MANAGER)) {
            viewModel.database.getReceiptDao().getReceiptStatisticsByEmployee(ids, start, end, invoiceTypes)
        } else {
            viewModel.database.getReceiptDao()
                .getReceiptStatisticsForEmployee(ids, profile.employee.employeeId, start, end, invoiceTypes)
        }
    }
}
