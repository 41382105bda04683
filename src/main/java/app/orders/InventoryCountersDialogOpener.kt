/*
 * Opens the inventory counters dialog for the activity's current POS. The employee profile it is
 * called with is ignored. The posId is passed as the "pos_id" argument and is also used in the
 * tag.
 */
package app.orders

import android.os.Bundle
import app.inventory.ui.PosFragment
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

class InventoryCountersDialogOpener(private val activity: PoSOrdersActivity) : (EmployeeProfile) ->
Unit {
    override fun invoke(it: EmployeeProfile) {
        activity.apply {
            val countersFragment = PosFragment()
            countersFragment.arguments = Bundle().apply { putLong("pos_id", posId) }
            countersFragment.show(
                supportFragmentManager, "inventory_counters_$posId"
            )
        }
    }
}
