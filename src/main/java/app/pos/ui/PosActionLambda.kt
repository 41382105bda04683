package app.pos.ui

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.employees.ui.IdentificationDialogFragment
import app.inventory.receiving.InventoryFragment
import app.orders.ActivityFinishRunnable
import app.production.PosListViewModel
import app.receipts.ui.UniformReceiptsFragment
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role
import mk.ebar.management.ui.pos.PoSOrdersActivity

// Several callbacks share this class; [type] selects which one runs.
class PosActionLambda(val target: Any, val type: Int): (Any?) -> Any? {
    /**
     * Each type expects its own classes for target and arg. A mismatch throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (type) {
        0 -> {
            (target as PosSetupViewModel).fiscalValue.postValue(arg as String)
            Unit
        }
        1 -> Toast.makeText((target as IdentificationDialogFragment).requireContext(),
            (arg as Exception).message, Toast.LENGTH_SHORT).show()
        2 -> {
            // Only roles at least EMPLOYEE may leave. The stored POS and table are reset to 0 before
            // finishing.
            if ((arg as EmployeeProfile).employee.role.isAtLeast(Role.EMPLOYEE)) {
                (target as PoSOrdersActivity).run {
                    isLeaving = true
                    viewModel.repository.settings().setPosId(0L)
                    viewModel.repository.settings().setTableId(0L)
                    // Finishing is delayed 300 ms on the main looper, and isLeaving is already
                    // true during that gap.
                    Handler(Looper.getMainLooper()).postDelayed(ActivityFinishRunnable(this), 300)
                }
            } else {
                Toast.makeText(target as PoSOrdersActivity, R.string.insufficient_privileges, Toast.LENGTH_LONG).show()
            }
            Unit
        }
        // A null exception message falls back to the text "Error".
        3 -> Toast.makeText((target as UniformReceiptsFragment).requireContext(),
            (arg as Exception).message ?: "Error" , Toast.LENGTH_SHORT).show()
        4 -> {
            (target as InventoryFragment).viewModel.value.restaurant.createWarehouse(arg as String)
            Unit
        }
        else -> {
            (target as PosListViewModel).restaurant.createPos(arg as String)
            Unit
        }
    }
}
