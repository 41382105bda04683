/*
 * Toggles settlement for the employee's item through the restaurant table DAO.
 */
package app.settlement

suspend fun toggleEmployeeReceiptSettlement(
    viewModel: SettlementViewModel,
    employee: EmployeeRevenueItem
) {
    viewModel.database.restaurantTableDao.toggleEmployeeSettlement(employee.itemId)
}
