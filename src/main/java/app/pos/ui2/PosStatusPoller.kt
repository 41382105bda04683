package app.pos.ui2

import android.util.Log
import app.crash.CrashReporter
import app.util2.AppUtils
import app.util2.setValueIfChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PosStatusPoller(
    val restaurantModel: RestaurantItemViewModel,
) {

    /**
     * Continuously polls POS terminal statuses while the coroutine scope is active.
     *
     * Checks each POS's status concurrently with a 1-second delay between polling cycles.
     * Stops when the scope is no longer active.
     */
    suspend fun poll(pollScope: CoroutineScope) {
        Log.d(TAG, "Start check pos status")
        // Runs until the scope is cancelled; each cycle waits for every check, so one cycle lasts
        // the slowest check plus one second.
        while (pollScope.isActive) {

            Log.d(TAG, "Checking pos status")

            // Reading value builds the status source on first use; a null list skips checks but
            // still waits.
            val list = restaurantModel.posStatuses.value.value

            list?.map { item ->

                AppUtils.launchInViewModel(restaurantModel, "check-pos-status-" + item.pos.id) {

                    val currentValue = item.statusLive
                    try {
                        val deviceUuid = restaurantModel.repository.terminalUuid
                        val newValue = computePosStatus(item, deviceUuid)
                        currentValue.setValueIfChanged(
                            newValue
                        )
                    } catch (e: Exception) {

                        // Reported here so one failing POS cannot fail awaitAll and end the loop.
                        CrashReporter.getInstance().report(e)

                    }
                }
            }?.joinAll()

            delay(1_000L)

        }
    }

    companion object {

        private const val TAG = "RestaurantItemViewModel"

    }

}
