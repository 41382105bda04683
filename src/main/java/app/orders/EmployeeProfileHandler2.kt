/*
 * This observer reacts to employee profile changes on the orders screen by recording user activity
 * and then refreshing the menu. When the profile becomes null and a last fragment class is known,
 * it recreates that fragment in tables mode. It skips this if a fragment tagged with the class's
 * simple name is already added.
 */
package app.orders

import androidx.fragment.app.Fragment
import kotlin.reflect.full.createInstance
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

public class EmployeeProfileHandler2(private val activity: PoSOrdersActivity) : Function1<EmployeeProfile?, Unit> {
    public override fun invoke(it: EmployeeProfile?) {
        activity.onUserActivity()
        val clazz = PoSOrdersActivity.lastFragmentClass
        if (clazz != null && it == null) {
            val tag = clazz.simpleName
            val fragment = activity.getSupportFragmentManager().findFragmentByTag(tag)
            if (fragment == null || !fragment.isAdded) {
                // createInstance builds the fragment by reflection, so the class needs a
                // no-argument constructor.
                val instance = clazz.createInstance()
				activity.showFragment(instance as Fragment)
                activity.viewMode = PosTab.TABLES
            }
        }
        activity.invalidateOptionsMenu()
    }
}
