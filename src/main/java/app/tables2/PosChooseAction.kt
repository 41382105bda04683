/*
 * Runs with an employee profile and reports the stored table and POS, with that employee's id, to
 * the view model's choose listener. It does nothing if no listener is set.
 */
package app.tables2

import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.TableEmployees

class PosChooseAction(
    private val viewModel: TableSelectViewModel,
    private val table: TableEmployees,
    private val pos: Pos
) : (EmployeeProfile) -> Unit {

    override fun invoke(it: EmployeeProfile) {
        viewModel.chooseListener?.onPosTableChoosen(
            table = table,
            pos = pos,
            it.employee.employeeId
        )
    }
}
