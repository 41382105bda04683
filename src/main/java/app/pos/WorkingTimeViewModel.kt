/*
 * Holds the current working-time window, bounded by AppUtils.previousFiveAmFromNow and
 * nextFiveAmFromNow. While the window has observers, a main-thread loop recomputes it every minute
 * and publishes only when a bound changed. The loop stops when the last observer leaves.
 */
package app.pos

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util2.AppUtils
import app.util2.postOrSetValue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.crash.CrashReporter

class WorkingTimeViewModel : MutableLiveData<WorkingTime>(
    WorkingTime(
        AppUtils.previousFiveAmFromNow(),
        AppUtils.nextFiveAmFromNow()
    )
) {
    /**
     * At most one refresh loop exists, because onActive cancels any earlier job before starting a
     * new one.
     */
    private var loopJob: Job? = null

    override fun onActive() {
        Log.i("WorkingTime", "onActive")
        // Refreshes at once, so a window that went stale while unobserved is not shown for up to a
        // minute.
        updateWorkingTime()
        loopJob?.cancel()
        loopJob = AppUtils.launchOnMain {
            try {
                while (isActive) {
                    delay(60_000)
                    updateWorkingTime()
                }
            } catch (e: CancellationException) {
                Log.i("WorkingTime", "canceled")
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().report(Exception(e))
            }
        }
    }

    override fun onInactive() {
        Log.i("WorkingTime", "onInactive")
        loopJob?.cancel()
        loopJob = null
    }

    private fun updateWorkingTime() {
        val prev = AppUtils.previousFiveAmFromNow()
        val next = AppUtils.nextFiveAmFromNow()
        // Checking both bounds avoids posting an identical window, so observers are notified only
        // when a boundary is crossed.
        if (value?.start != prev || value?.end != next) {
            postOrSetValue(WorkingTime(prev, next))
        }
    }
}
