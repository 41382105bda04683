/*
 * Confirms a logout. In the fragment's lifecycle it waits for the view model's current selection
 * job, then opens LoginActivity with force_login false and finishes the hosting activity.
 */
package app.restaurant

import android.content.DialogInterface
import android.content.Intent
import mk.ebar.management.ui.LoginActivity
import app.util2.AppUtils

class LogoutConfirmListener(
    @JvmField val fragment: RestaurantsFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        AppUtils.launchInLifecycleDefault(fragment) {
            val job = fragment.createViewModel().selection.currentJob()
            job?.join()
            // The fragment may be removed during the join, so it is checked again before its
            // activity is used.
            if (!fragment.isAdded || fragment.isDetached) return@launchInLifecycleDefault
            val activity = fragment.activity ?: return@launchInLifecycleDefault

            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("force_login", false)
            fragment.startActivity(intent)
            activity.finishAfterTransition()
        }
    }
}
