/*
 * Handles a click in a POS dialog by asking an employee to log in. If their role is at least shift
 * manager, it opens the POS detail dialog for this device's POS; otherwise it shows a
 * no-permission toast.
 */
package app.pos.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.settings.DeviceItem
import mk.ebar.management.R
import app.pos.ui.PosDetailDialog
import app.ui.pin.EmployeeLoginDialog
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role

internal class PosDialogClickListener(private val fragment: RestaurantFragment, private val pos: DeviceItem) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        val lastShownMillis = EmployeeLoginDialog.lastShownMillis
        val activity = fragment.requireActivity()
        val viewModel = fragment.createViewModel()
        val restaurant = viewModel.restaurant
        val restaurantId = fragment.createViewModel().restaurant.id
        val onProfile = { profile: EmployeeProfile ->
            if (profile.employee.role.isAtLeast(Role.SHIFT_MANAGER)) {
                try {
                    val posId = pos.pos.id
                    // This local fragment shadows the constructor property, so the show call below
                    // needs this.fragment to reach the RestaurantFragment's child fragment
                    // manager.
                    val fragment = PosDetailDialog()
                    fragment.arguments = Bundle().apply {
                        putLong("pos_id", posId)
                    }
                    fragment.show(this.fragment.childFragmentManager, "dialog_pos_settings")
                } catch (e: Exception) {
                    // Failures while opening the dialog are logged and not rethrown.
                    Log.e("PosDialogClickListener", "Could not open POS settings dialog", e)
                }
            } else {
                // Here fragment is still the RestaurantFragment, since the shadowing local lives
                // only in the other branch.
                Toast.makeText(fragment.context, R.string.no_permission, Toast.LENGTH_SHORT).show()
            }
        }
        // The settings dialog opens only through onProfile, which EmployeeLoginDialog gets along
        // with the activity, the restaurant and its id.
        EmployeeLoginDialog(activity, restaurant, restaurantId, onProfile)
    }
}
