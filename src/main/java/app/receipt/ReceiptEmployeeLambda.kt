/*
 * Callback run with the picked EmployeeProfile. It copies the presenter's receipt as a CREDIT
 * invoice and asks a view model whether that employee may use the orders. If not, it shows the
 * restricted dialog. If so, it starts a lifecycle-bound task that sets the credit invoice type,
 * then passes the receipt to OrderSelectionLambda to close it.
 */
package app.receipt

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util2.asyncInLifecycleAuto
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

class ReceiptEmployeeLambda(
    private val presenter: ReceiptUserIdHandler,
    private val orders: List<*>,
    private val anchorView: View,
    private val activity: FragmentActivity,
    private val table: RestaurantTable,
    private val userIdProgram: IdentificationUserIdProgram,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The copy is used for the check and passed on; this line leaves presenter.receipt
        // unchanged.
        val receipt = presenter.receipt.copy(invoiceType = ReceiptInvoiceType.CREDIT)
        val profile = (p1 as EmployeeProfile)
        if (!presenter.fragment.createViewModel().canUseReceiptOrders(receipt, orders, profile.employee)) {
            presenter.fragment.createViewModel().showRestrictedDialog(
                anchorView.context,
                receipt,
                orders,
                profile.employee
            )
        } else asyncInLifecycleAuto(activity) { ReceiptUserIdHandler.SetCreditInvoiceTypeAction(presenter)() }.apply {
            // Only a successful task closes the receipt; errors go to TaskErrorHandler instead.
            onSuccess = OrderSelectionLambda(presenter, receipt, table, profile, userIdProgram)
            onError = TaskErrorHandler(anchorView.context, 2)
        }.start()
    }
}
