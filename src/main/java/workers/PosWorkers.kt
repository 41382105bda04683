package workers

import androidx.lifecycle.Observer
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.session
import orders.AlertsMonitor

// The POS screen's workers: the device alerts' monitor, the config and status observers, the sign-in prompt's cancel.

class AlertsMonitorFactory(private val activity: PoSOrdersActivity, private val kind: Int) : () -> AlertsMonitor {
    override fun invoke() = AlertsMonitor(activity)
}

/** The idle timeout changed: the auto-logout timer starts over with it. */
class ConfigObserver(private val activity: PoSOrdersActivity, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.viewModel.session.resetIdleTimer()
        activity.invalidateOptionsMenu()
    }
}

/** The sign-in prompt was closed without an employee. */
class LoginCancelHandler(private val activity: PoSOrdersActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = activity.invalidateOptionsMenu()
}

/** The status colour resource of the POS (sync, auto-logout, peripheral terminal). */
class StatusMapper(private val kind: Int) : (Int) -> Int {
    override fun invoke(colorRes: Int) = colorRes
}

class StatusObserver(private val activity: PoSOrdersActivity, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) = activity.binding.toolbar.setBackgroundResource(value)
}
