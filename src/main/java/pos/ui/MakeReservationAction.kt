/*
 * Opens a reservation-time dialog for one table as a child of the table dialog. It passes the
 * table id with 0 for the employee, komitent and customer ids, and adds a DialogDismissHandler to
 * the reservation dialog's dismissListeners.
 */
package pos.ui

import androidx.core.os.bundleOf
import app.ui.LifecycleBinder
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.RestaurantTable

class MakeReservationAction(
    private val table: RestaurantTable,
    private val fragment: TableReceiptsDialog
) : (EmployeeProfile) -> Unit {
    override operator fun invoke(employeeProfile: EmployeeProfile) {
        val dialog = ReservationTimeDialog().apply {
            arguments = bundleOf(
                "restaurant_table_id" to table.id,
                "employee_id" to 0L,
                "komitent_id" to 0L,
                "customer_id" to 0L,
            )
        }
        LifecycleBinder.bindFragment(dialog, fragment)
        dialog.show(fragment.childFragmentManager, "make_reservation_dialog")
        dialog.dismissListeners += DialogDismissHandler(dialog, fragment)
    }
}
