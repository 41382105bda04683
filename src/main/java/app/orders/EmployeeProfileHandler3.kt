/*
 * Opens the table receipts dialog on the orders activity's fragment manager for the captured
 * restaurant and device ids. The employee profile passed in is not used.
 */
package app.orders

import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.TableReceiptsDialog

class EmployeeProfileHandler3(
    private val activity: PoSOrdersActivity,
    private val restaurantId: Long,
    private val deviceId: Long,
) : Function1<EmployeeProfile, Unit> {
    override fun invoke(t: EmployeeProfile) {
        TableReceiptsDialog.show(
            activity.supportFragmentManager,
            restaurantId,
            deviceId
        )
    }
}
