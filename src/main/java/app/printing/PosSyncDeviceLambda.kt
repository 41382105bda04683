/*
 * Keeps each POS device's sync connections in line with the latest PosProductionSync list. The map
 * passed as lastSyncs records which URIs are connected per device UUID. Each call diffs that
 * record against the new list, calls connect or disconnect on the RalveNorManager, and writes the
 * record back. Any other kind scrolls a receipts list to the top when it first gets groups,
 * keeping the previous count in a shared IntRef.
 */
package app.printing

import android.util.Log
import app.deviceid.RalveNorManager
import app.receipts.ui.PosReceiptsGroup
import app.receipts.ui.ScrollToTopTask
import app.ui.binding.FragmentListBinding
import app.util2.parseWssUris
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.PosProductionSync

class PosSyncDeviceLambda(
    val kind: Int,
    val lastSyncs: Any,
    val syncController: Any
) : Function1<Any?, Any?> {

    override fun invoke(currentSyncList: Any?): Any?{
        when (kind){
            0-> {
                val posSyncList = currentSyncList as List<PosProductionSync>
                // Syncs with a null device UUID are grouped under the empty key, and the loops
                // below skip that key.
                val posSyncByDevice = posSyncList.groupBy({ it.posDeviceUUID ?: "" }, {it})
                Log.d("RestaurantsFragment", "posSyncByDevice ${posSyncByDevice.size}")
                val lastSync = lastSyncs as LinkedHashMap<String, List<String>>
                val deviceController = syncController as RalveNorManager
                // Devices connected last time but missing from the new list are disconnected and
                // forgotten.
                val toDrop = lastSync.keys subtract posSyncByDevice.keys
                for (s in toDrop) {
                    if (s.isEmpty()) continue
                    deviceController.disconnect(s)
                    lastSync.remove(s)
                    Log.d("RestaurantsFragment", "STOP AutoSync with $s")
                }
                for ((deviceUUID, syncs) in posSyncByDevice) {
                    if (deviceUUID.isBlank()) continue
                    val syncUriList = syncs.flatMapTo(mutableListOf()) { sync -> sync.posSyncUrl.parseWssUris() }.distinctBy { uri -> uri.authority }.map { uri -> uri.buildUpon().clearQuery().build().toString() }
                    val postUris = syncUriList
                    val currentUris = lastSync[deviceUUID]
                    // A device with syncs but no usable URIs loses its whole connection and its
                    // entry.
                    if (postUris.isEmpty()) {
                        deviceController.disconnect(deviceUUID)
                        lastSync.remove(deviceUUID)
                        Log.d("RestaurantsFragment", "STOP AutoSync with $deviceUUID")
                        continue
                    }
                    // A device with no recorded URIs connects to every new URI, with no diff
                    // needed.
                    if (currentUris.isNullOrEmpty()) {
                        for (uri in postUris) {
                            deviceController.connect(uri, deviceUUID, emptyList())
                            Log.d("RestaurantsFragment", "AutoSync with $deviceUUID on $uri")
                        }
                        lastSync[deviceUUID] = postUris
                        continue
                    }
                    val postedSet = postUris.toSet()
                    // URIs are compared as strings. Recorded {x, y} against new {y, z} disconnects
                    // x, connects z and leaves y alone.
                    val stopUris = currentUris subtract postedSet
                    for (uri in stopUris) {
                        deviceController.disconnectUrl(uri)
                        Log.d("RestaurantsFragment", "AutoSync STOPPED with $deviceUUID on $uri")
                    }
                    val startUris = postUris subtract currentUris
                    for (wss in startUris) {
                        deviceController.connect(wss, deviceUUID, emptyList())
                        Log.d("RestaurantsFragment", "AutoSync with $deviceUUID on $wss")
                    }
                    lastSync[deviceUUID] = postUris
                }
            }
            else ->{
                val receipts = currentSyncList as List<*>?
                val itemCount = receipts?.count { it is PosReceiptsGroup } ?: 0
                val binding = lastSyncs as FragmentListBinding
                val recyclerView = binding.recyclerViewTableGroups
                val currentCount = syncController as Ref.IntRef
                // The scroll happens only when the count goes from zero to positive and the list
                // is near the top. With height 1000 and scrollY 50 (below 100), ScrollToTopTask
                // runs after 500 ms.
                if (currentCount.element == 0 && itemCount > 0) {
                    if (recyclerView.scrollY < recyclerView.height * 0.1) recyclerView.postDelayed(ScrollToTopTask(recyclerView), 500L)
                }
                // The count is stored even when no scroll happens, so the next call compares
                // against it.
                currentCount.element = itemCount
            }
        }
        return Unit
    }
}
