/*
 * Success callback that takes the selected orders, closes the fragment's dialog, and asks a newly
 * created view model to close the receipt for that table and employee, with both ids of the
 * user-id program.
 */
package app.receipt

import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

class OrderSelectionLambda(
    private val presenter: ReceiptUserIdHandler,
    private val receipt: Receipt,
    private val table: RestaurantTable,
    private val profile: EmployeeProfile,
    private val userIdProgram: IdentificationUserIdProgram,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val orderList = (p1 as List<*>)

        // The dialog goes before the close attempt starts; a null dialog is skipped.
        presenter.fragment.dialog?.dismiss()
        presenter.fragment.createViewModel()
            .tryCloseReceipt(
                presenter.fragment,
                receipt,
                table,
                orderList,
                null,
                profile.employee,
                userIdProgram.id,
                userIdProgram.userIdProgramId
            )
    }
}
