/*
 * Picks one of five behaviours by index, each reading the captured object with a fixed type. Index
 * 0 reports an exception and toasts its message, 1 closes the POS menu when no profile arrives, 2
 * chooses which active-receipt LiveData to observe, and 3 starts a warehouse insert. Any other
 * index prefixes the value with the customer's address: an address "Street 1" with the value
 * "City" gives "Street 1, City", and an empty address returns the value unchanged.
 */
package app.employees.ui

import android.widget.Toast
import app.util2.launchOnIoNamed
import app.crash.CrashReporter
import app.pos.InsertWarehouseAction
import app.pos.OrderViewModel
import pos.ui.PosMenuFragment
import app.production.WarehouseListFragment
import app.production.WarehouseListViewModel
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.Role

// Runs one of several lambda bodies, selected by index.
class ActionLambda2(
    val captured: Any?,
    val index: Int,
) : Function1<Any?, Any?> {
    /**
     * The index and the captured type must match, or a cast here throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            val error: Throwable = value as Exception
            CrashReporter.getInstance().recordException(error)
            Toast.makeText(captured as androidx.fragment.app.FragmentActivity, error.message, Toast.LENGTH_SHORT).show()
            Unit
        }
        1 -> {
            // The result is true only for a null profile; a profile leaves the fragment open and
            // yields false.
            val profile = value as EmployeeProfile?
            var handled = false
            if (profile == null) {
                (captured as PosMenuFragment).dismiss()
                handled = true
            }
            handled
        }
        2 -> {
            val employee = (value as EmployeeProfile?)?.employee
            val orderViewModel = captured as OrderViewModel
            // A missing profile queries receipts for employee id 0L, an EMPLOYEE role sees only
            // its own receipts, and every other role gets all active receipts of the POS.
            if (employee == null) {
                orderViewModel.database.receiptDao().getActiveEmployeePosReceiptsLiveData(orderViewModel.activePosId, 0L)
            } else if (employee.role == Role.EMPLOYEE) {
                orderViewModel.database.receiptDao().getActiveEmployeePosReceiptsLiveData(orderViewModel.activePosId, employee.employeeId)
            } else {
                orderViewModel.database.receiptDao().getActivePosReceiptsLiveData(orderViewModel.activePosId)
            }
        }
        3 -> {
            val name = value as String
            val viewModel = (captured as WarehouseListFragment).viewModel
            // The restaurant id and the repository both come from the fragment's view model. The
            // insert runs on IO under the name "createWarehouse".
            val restaurantId = viewModel.restaurant.id
            launchOnIoNamed("createWarehouse") { InsertWarehouseAction(restaurantId, viewModel.restaurant, name).run() }
            Unit
        }
        else -> (captured as LegalEntityCustomer).let { if (it.address.isNotEmpty()) "${it.address}, $value" else value }
    }
}
