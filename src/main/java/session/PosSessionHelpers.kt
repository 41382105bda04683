package session

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.pos.DispatchActionLambda
import app.pos.RepositoryProvider
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.idleTimeout
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.TableReceiptsDialog

// The POS screen's session helpers: the current session, its stop, and the observers of its state.

/** The session the POS screen works in (none before sign-in). */
object PosRegistry {
    val current get() = RepositoryProvider.repository
}

object SessionScheduler {
    val handler = Handler(Looper.getMainLooper())
}

/** The restaurant's idle timeout (the auto-logout delays follow it). */
class ConfigMapper(private val kind: Int) : (Map<RestaurantConfigType, RestaurantConfig>?) -> Int {
    override fun invoke(configs: Map<RestaurantConfigType, RestaurantConfig>?) = configs.idleTimeout()
}

class InventoryObserver(private val activity: PoSOrdersActivity, private val kind: Int) : Observer<List<*>> {
    override fun onChanged(value: List<*>) = activity.invalidateOptionsMenu()
}

/** The POS's realtime sync turns PoS mode on or off (app.pos.DispatchActionLambda: PosService, wake lock, menu). */
class SyncStateObserver(private val activity: PoSOrdersActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) { DispatchActionLambda(activity, kind)(value) }
}

class PosEventObserver(private val activity: PoSOrdersActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = activity.invalidateOptionsMenu()
}

/** The to-go table's receipts. */
class OpenTakeAwayCallback(private val activity: PoSOrdersActivity, private val kind: Int) : (Long) -> Unit {
    override fun invoke(tableId: Long) {
        TableReceiptsDialog.showWithDefaults(activity.supportFragmentManager, tableId, type = 3)
    }
}
