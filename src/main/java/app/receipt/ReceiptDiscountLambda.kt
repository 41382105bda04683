/*
 * Callback run with a manager id when the receipt discount is to change; a null id does nothing.
 * If the employee's role enables either the discount or the customer discount under roleDiscounts,
 * it starts the setReceiptDiscount job at once. Otherwise it builds an employee login dialog
 * titled for changing the discount, and the chosen profile goes to ReceiptDiscountLambda2 with
 * argId 0.
 */
package app.receipt

import android.content.Context
import androidx.fragment.app.Fragment
import app.pos.SetDiscountAction
import app.ui.pin.EmployeeLoginDialog
import app.util2.launchOnIoNamed
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptCommissioner
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.RestaurantEmployee

class ReceiptDiscountLambda(
  private val employee: RestaurantEmployee?,
  private val roleDiscounts: Map<RestaurantConfigType, RestaurantConfig>?,
  private val presenter: ReceiptViewModel,
  private val receipt: Receipt,
  private val commissioner: ReceiptCommissioner,
  private val fragment: Fragment,
  private val context: Context
) : (Long?) -> Unit {

    override fun invoke(managerId: Long?) {
        managerId?.apply {
            val role = employee?.role
            // Either permission is enough; a missing employee or role always leads to the login
            // branch.
            if (employee != null && role != null && role.discountEnabled(roleDiscounts)
                || employee != null && role != null && role.customerDiscountEnabled(roleDiscounts)
            ) {
                // Read into locals now, so the job uses the values as they are at this call.
                val id = receipt.id
                val discount = receipt.discount
                // The commissioner's discount fills the oldDiscount slot, and the receipt's
                // discount follows it.
                val oldDiscount = commissioner.discount
                launchOnIoNamed("setReceiptDiscount") { with(SetDiscountAction(presenter.receiptManager, id, oldDiscount, discount)) { invoke() } }
            } else {
                EmployeeLoginDialog(fragment.requireActivity(),
                    presenter.receiptManager,
                    managerId,
                    R.string.dlg_pos_change_discount_title,
                    ReceiptDiscountLambda2(
                        roleDiscounts,
                        presenter,
                        receipt,
                        commissioner,
                        context,
                        0
                    ) as (EmployeeProfile) -> Unit)
            }
        }
    }
}
