/*
 * Function object that, given an employee profile, applies a commissioner's discount to a receipt
 * when the employee's role allows discounts, and otherwise shows a toast. Constructor values are
 * positional: restaurant config map, controller, receipt, commissioner, context.
 */
package app.receipt

import android.content.Context
import android.widget.Toast
import app.pos.SetDiscountAction
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptCommissioner
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

/* synthetic lambdas */
internal class ReceiptDiscountLambda2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * kind 0 applies the commissioner discount; no other kind is made.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val profile = p1 as EmployeeProfile
            // Either the plain or the customer discount permission is enough; the config map may
            // be null and is passed to both checks.
            val permissions = profile.employee.role.discountEnabled(first as Map<RestaurantConfigType, RestaurantConfig>?)
                    || profile.employee.role.customerDiscountEnabled(first as Map<RestaurantConfigType, RestaurantConfig>?)
            if (permissions) {
                val receiptManager = (second as ReceiptController).receiptManager
                val receipt = third as Receipt
                AppUtils.launchOnIoNamed("setReceiptDiscount") {
                    // The commissioner's discount is set together with the receipt's current one,
                    // in a named IO launch.
                    with(SetDiscountAction(receiptManager, receipt.id, (fourth as ReceiptCommissioner).discount, receipt.discount)) { invoke() }
                }
            } else {
                Toast.makeText(fifth as Context, "Немате пристап", Toast.LENGTH_SHORT).show()
            }
            Unit
        }

        else -> throw IllegalArgumentException("kind")
    }
}
