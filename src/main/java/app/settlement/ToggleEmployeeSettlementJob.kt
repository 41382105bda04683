/*
 * Toggles settlement for the employee's item through the commissioner DAO.
 */
package app.settlement

suspend fun toggleEmployeeSettlement(
    viewModel: SettlementViewModel,
    employee: EmployeeRevenueItem
) {
    viewModel.database.commissionerDao.toggleEmployeeSettlement(employee.itemId)
}
