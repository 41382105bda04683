/*
 * Called with a picked employee profile, it opens ReservationTimeDialog for a restaurant table.
 * Table, employee, komitent, customer and invoice type travel in the argument bundle.
 */
package app.receipt3

import android.os.Bundle
import app.ui.FragmentHost
import app.ui.LifecycleBinder
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.ReceiptInvoiceType
import pos.ui.ReservationTimeDialog

class ReservationDialogLauncher(
    private val restaurantTableId: Long,
    private val employeeId: Long?,
    private val komitentId: Long?,
    private val customerId: Long?,
    private val invoiceType: ReceiptInvoiceType?,
    private val fragment: FragmentHost
) : (EmployeeProfile) -> Unit {
    override fun invoke(result: EmployeeProfile) {
        // A preset employeeId wins; otherwise the picked profile's user id is used.
        val empId = employeeId ?: result.profile.userId
        val dialog = ReservationTimeDialog()
        dialog.arguments = Bundle().apply {
            putLong("restaurant_table_id", restaurantTableId)
            putLong("employee_id", empId)
            // Null ids are written as 0L, while a null invoice type leaves its key absent.
            putLong("komitent_id", komitentId ?: 0L)
            putLong("customer_id", customerId ?: 0L)
            invoiceType?.let { putString("invoice_type", it.name) }
        }
        LifecycleBinder.bindFragment(dialog, fragment)
        dialog.show(fragment.childFragmentManager, "make_reservation_dialog")
    }
}
