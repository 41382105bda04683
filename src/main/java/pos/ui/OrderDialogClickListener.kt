/*
 * Runs a dialog button action chosen by the action code; the which argument is ignored. Action 0
 * casts target to BaseOrderItemHandler and removes the Order argument through its repository. Any
 * other code treats target as a RestaurantFragment and the argument as a Context, then launches
 * LoginRedirect in that fragment's lifecycle.
 */
package pos.ui

import android.content.Context
import android.content.DialogInterface
import app.pos.ui2.RestaurantFragment
import app.util2.launchInLifecycleDefault
import mk.ebar.management.data.model.Order

class OrderDialogClickListener(private val action: Int,
                               private val target: Any,
                               private val argument: Any): DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when {
            action == 0 -> {
                (target as BaseOrderItemHandler).posRepository.removeOrder(argument as Order)
            }
            else -> {
                val fragment = target as RestaurantFragment
                val ctx = argument as Context
                launchInLifecycleDefault(fragment, app.pos.ui2.LoginRedirect(ctx))
            }
        }
    }
}
