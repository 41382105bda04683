/*
 * Callback run with an authenticated employee that decides whether the receipt's discount may be
 * edited. If the employee's role passes discountEnabled for the given configs, it opens
 * DiscountDialog seeded with the receipt's current discount and a ReceiptActionLambda cast to a
 * (Double) -> Unit callback; otherwise it only shows a short toast.
 */
package app.receipt

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.DiscountDialog
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

class DiscountCheckAction(
    private val activity: FragmentActivity,
    private val discounts: Map<RestaurantConfigType, RestaurantConfig>?,
    private val presenter: ReceiptViewModel,
    private val restaurantId: Long?,
    private val receipt: Receipt
): (EmployeeProfile) -> Unit {
    override fun invoke(employee: EmployeeProfile) {
        // Once the activity is finishing, neither a dialog nor a toast is shown.
        if (activity.isFinishing) return


        if (employee.employee.role.discountEnabled(discounts)) {
            DiscountDialog(
                activity, presenter.orderViewModel.container, restaurantId,
                receipt.discount,
                ReceiptActionLambda(0, presenter, receipt) as (Double) -> Unit
            )
        } else {
            Toast.makeText(activity, "Немате пристап", Toast.LENGTH_SHORT).show()
        }
    }
}
