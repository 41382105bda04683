/*
 * Polls a TimeColorSupplier once a second while this LiveData has active observers, and publishes
 * a result only when it differs from the current value. The initial value comes from one source
 * call at construction. onActive refreshes at once and then starts a main-thread loop; onInactive
 * cancels that loop, so polling stops while nothing observes.
 */
package app.pos

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.coroutines.DelayHelper
import app.coroutines.Job
import app.coroutines.ScopeUtils
import app.crash.CrashReporter
import app.util2.AppUtils
import app.util2.postOrSetValue
import pos.ui.TimeColorSupplier
import java.util.concurrent.CancellationException

@Suppress("UNCHECKED_CAST")
class AutoRefreshLiveData<T>(val source: TimeColorSupplier) :
    MutableLiveData<T>(source.invoke() as T) {

    val intervalMs = 1_000L

    var refreshJob: Job? = null

    public override fun onActive() {
        val currentValue = source.invoke()
        if (value != currentValue) {
            postOrSetValue(this, currentValue as T)
        }
        // Cancels any loop left from an earlier activation, so only one loop runs at a time.
        refreshJob?.cancel(null)
        // Re-reads the source every interval while the scope is active
        refreshJob = AppUtils.launchOnMain {
            try {
                while (ScopeUtils.isActive(this)) {
                    DelayHelper.delay(intervalMs)
                    val refreshedValue = source.invoke()
                    if (value != refreshedValue) {
                        postOrSetValue(this@AutoRefreshLiveData, refreshedValue as T)
                    }
                }
            } catch (e: CancellationException) {
                // Caught before Exception so that a cancellation is only logged and not reported
                // as a crash.
                Log.i("AutoRefreshLiveData", "canceled")
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().reportCaughtException(Exception(e))
            }
        }
    }

    public override fun onInactive() {
        Log.i("AutoRefreshLiveData", "onInactive")
        refreshJob?.cancel(null)
        refreshJob = null
    }
}
