/*
 * Opens the employee settlement dialog for the activity's current POS. The EmployeeProfile
 * argument is ignored.
 */
package app.orders

import android.os.Bundle
import app.settlement.EmployeeSettlementFragment
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

class EmployeesSettlementDialogOpener(
    private val activity: PoSOrdersActivity
) : (EmployeeProfile) -> Unit {
    override fun invoke(it: EmployeeProfile) {
        activity.apply {
            val fragment = EmployeeSettlementFragment()
            fragment.arguments = Bundle().apply { putLong("pos_id", posId) }
            // The tag contains posId, so each POS gets its own fragment tag.
            fragment.show(supportFragmentManager, "employees_settlement_$posId")
        }
    }
}
