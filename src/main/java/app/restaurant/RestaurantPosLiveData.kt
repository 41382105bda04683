/*
 * Polls, while observed, which POS devices of the given restaurants answer on the local network,
 * and publishes them as PosItem lists. onActive starts a loop with launchInViewModelAuto for the
 * owner. Each pass keeps restaurants whose configs report edgeDeviceLocalNetworkOnly, pairs them
 * with their POS entries, probes the pairs on Dispatchers.IO, posts the matches and waits a
 * second. onInactive cancels the loop.
 */
package app.restaurant

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.logging.mapNotNullConcurrently
import app.network.ApiClient2
import app.util2.launchInViewModelAuto
import app.util2.parseWssUris
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mk.ebar.management.data.model.edgeDeviceLocalNetworkOnly
import okhttp3.Request

class RestaurantPosLiveData(private val owner: ViewModel, private val restaurants: List<RestaurantItem>) :
    LiveData<List<PosItem>>() {

    /**
     * Holds the poll loop between onActive and onInactive; null while inactive.
     */
    private var syncJob: Job? = null
    override fun onActive() {
        syncJob = launchInViewModelAuto(owner) {
            while (isActive) {
                val rests = ArrayList<RestaurantItem>()
                for (r in restaurants) {
                    // Keys config entries by config name; with a duplicate name, the last entry
                    // wins.
                    val restConfig = r.restaurant.configs.associateTo(HashMap()) { it.config to it }
                    if (restConfig.edgeDeviceLocalNetworkOnly()) {
                        rests.add(r)
                    }
                }

                val restPos = rests.flatMap { rest ->
                    rest.restaurant.poss.map {
                        rest to it
                    }
                }

                // A POS is listed when its device answers on the local network with its own UUID
                val posItems =
                    restPos.mapNotNullConcurrently(scope = Dispatchers.IO) {
                        try {
                            // An empty address list gives no item; otherwise addresses are tried
                            // in order, the first 200 response ends the search, and its body must
                            // equal the POS deviceUUID ignoring case.
                            it.second.syncUrl.parseWssUris()
                                .takeIf { it.isNotEmpty() }?.firstNotNullOfOrNull { uri ->
                                    val locUrl = uri.buildUpon().scheme(
                                        when (uri.scheme) {
                                            "wss" -> "https"
                                            else -> "http"
                                        }
                                    ).path("/device").clearQuery().build().toString()
                                    val req = Request.Builder().url(locUrl).build()
                                    val res: Pair<String?, Long>? = measureTimedValue {
                                        val call = ApiClient2.apiClient.newCall(req)
                                        // Caps each call at two seconds so a silent device cannot
                                        // stall a pass.
                                        call.timeout().timeout(2, TimeUnit.SECONDS)
                                        FirebasePerfOkHttpClient.execute(call)
                                    }.takeIf {
                                        (it.value.code == 200).also { ok -> if (!ok) it.value.close() }
                                    }?.let {
                                        it.value.body?.string() to it.duration.inWholeMilliseconds
                                    }
                                    res
                                }?.takeIf { res ->
                                    res.first.equals(it.second.deviceUUID, true)
                                }?.let { res ->
                                    PosItem(it.first, it.second, res.second)
                                }
                        } catch (e: Exception) {
                            // A failure here, such as a timeout, drops only this POS from the
                            // pass.
                            e.printStackTrace()
                            null
                        }
                    }
                // Posts the whole list each pass, empty when nothing matches.
                postValue(posItems)
                delay(1000)
            }
        }

    }

    override fun onInactive() {
        syncJob?.cancel()
        syncJob = null
    }
}
