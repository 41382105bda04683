/*
 * Reacts to each POS and restaurant-config update by choosing which sync endpoint the sync manager
 * connects to. The Ref parameters are mutable holders the caller keeps between calls, so the
 * previous device, sync URL and local-network-only flag written here are what the next call
 * compares against. If the POS device is this device, it connects to the cloud endpoint. Otherwise
 * it connects to an edge device, using either the settings URL or the POS's own sync URIs, and it
 * also handles switches of the edge-only flag. The first successful call also subscribes the
 * container to the restaurant's data.
 */
package app.pos

import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.RestaurantConfig

import android.util.Log
import app.deviceid.RalveNorManager
import app.query.graph.Scope
import app.util2.AppUtils
import app.util2.parseWssUris
import app.crash.CrashReporter
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.edgeDeviceLocalNetworkOnly
import mk.ebar.management.data.model.isIdentificationLogEnabled

/**
 * deviceChanged starts as the caller set it and is set true once subscriptions are made, so
 * subscribeAll runs at most once while that holder is shared.
 */
class PosSyncCallback(
    private val deviceChanged: Ref.BooleanRef,
    private val owner: ReceiptManager,
    private val restaurantId: Long,
    private val previousDeviceUuid: Ref.ObjectRef<String?>,
    private val previousSyncUrl: Ref.ObjectRef<String?>,
    private val ralveNor: RalveNorManager,
    private val localNetworkOnly: Ref.BooleanRef
) : Function2<Pos?, Map<RestaurantConfigType, RestaurantConfig>?, Unit> {
    override fun invoke(pos: Pos?, attrs: Map<RestaurantConfigType, RestaurantConfig>?) {
        // With either argument missing the call returns before touching any holder, so the next
        // complete update still compares against the older values.
        attrs ?: return
        pos ?: return
        try {
            val device = pos.deviceUUID
            if (device != null) {
                // When the POS runs on this very device, sync goes straight to the cloud instead
                // of to an edge device.
                if (device == owner.container.localDeviceUuid) {
                    // Connect to the cloud
                    if (previousDeviceUuid.element != device) {
                        val previousDevice = previousDeviceUuid.element
                        if (previousDevice != null) {
                            ralveNor.disconnect(previousDevice)
                            Log.d("AutoSyncWith", "stop sync with ${previousDeviceUuid.element}")
                        }
                        Log.d("AutoSyncWith", "cloud ${previousDeviceUuid.element} $device")
                        ralveNor.connect(
                            "wss://api.vendor.example/sync",
                            "00000000-0000-M000-N000-000000000000",
                            emptyList<Scope>()
                        )
                    }
                } else {
                    val isEdgeOnly = attrs.edgeDeviceLocalNetworkOnly()
                    // A change in either the device id or the POS sync URL triggers a reconnect;
                    // for example, the same device with a new syncUrl still disconnects and
                    // reconnects.
                    if (device != previousDeviceUuid.element || pos.syncUrl != previousSyncUrl.element) {
                        // The first wss URI parsed from settings is used only in edge-only mode;
                        // otherwise this is null and the POS's own sync URIs are used below.
                        val localSyncUrl =
                            owner.container.settings.syncUrl.parseWssUris().firstOrNull()
                                .takeIf { isEdgeOnly }
                        if (localSyncUrl != null) {
                            val previousDevice = previousDeviceUuid.element
                            if (previousDevice != null) {
                                Log.d("AutoSyncWith", "stop sync with " + previousDevice)
                                ralveNor.disconnect(previousDevice)
                            }
                            val previousUrl = previousSyncUrl.element
                            if (previousUrl != null) {
                                Log.d("AutoSyncWith", "stop sync with " + previousUrl)
                                ralveNor.disconnectUrl(previousUrl)
                            }
                            // The device id paired with the settings URL comes from preferences;
                            // if it is absent, the old connections are dropped but no new one is
                            // made.
                            val localSyncUrlDeviceUuid = owner.container.settings.preferences
                                .getString("localSyncUrlDeviceUuid", null)
                            if (localSyncUrlDeviceUuid != null) {
                                Log.d(
                                    "AutoSyncWith",
                                    "Auto sync with localSyncUrl $localSyncUrlDeviceUuid : $localSyncUrl"
                                )
                                ralveNor.connect(
                                    localSyncUrl.toString(),
                                    localSyncUrlDeviceUuid,
                                    emptyList<Scope>()
                                )
                            }
                        } else {
                            // If the POS lists no sync URIs, nothing is disconnected or connected,
                            // yet the previous values are still overwritten at the end.
                            pos.syncUris?.firstOrNull()?.let { uri ->
                                val previousDevice = previousDeviceUuid.element
                                if (previousDevice != null) {
                                    Log.d("AutoSyncWith", "stop sync with " + previousDevice)
                                    ralveNor.disconnect(previousDevice)
                                }
                                val previousUrl = previousSyncUrl.element
                                if (previousUrl != null) {
                                    Log.d("AutoSyncWith", "stop sync with " + previousUrl)
                                    ralveNor.disconnectUrl(previousUrl)
                                }
                                // A blank device id gets no connection, even though the previous
                                // ones were already dropped.
                                if (!device.isBlank()) {
                                    Log.d("AutoSyncWith", "Auto sync with $device : $uri")
                                    ralveNor.connect(
                                        uri.toString(),
                                        device,
                                        emptyList<Scope>()
                                    )
                                }
                            }
                        }
                    }
                    // Runs only when the edge-only flag differs from the value stored by the last
                    // call. The cloud endpoint is dropped first, and a new cloud connection is
                    // made only when settings hold no sync URL.
                    if (isEdgeOnly != localNetworkOnly.element) {
                        ralveNor.disconnectUrl("wss://api.vendor.example/sync")
                        if (owner.container.settings.syncUrl.isNullOrBlank()) {
                            // In edge-only mode the default cloud sync is started as a tagged
                            // background launch of ConnectSyncJob, using the manager from the
                            // container's context instead of the injected one.
                            if (isEdgeOnly) {
                                val cloudRalveNor = owner.container.ralveNorContext.ralveNor
                                Log.d("AutoSyncWith", "autoSyncWithCloudDefault cloud")
                                AppUtils.launchTagged("autoSyncWithCloudDefault") {
                                    ConnectSyncJob(null, cloudRalveNor, null).run()
                                }
                            } else {
                                ralveNor.connect(
                                    "wss://api.vendor.example/sync",
                                    "00000000-0000-M000-N000-000000000000",
                                    emptyList<Scope>()
                                )
                            }
                        }
                    }
                    // Stored after the comparison so that the next call detects a switch; the
                    // local-device branch never reaches this, so there the flag keeps its old
                    // value.
                    localNetworkOnly.element = isEdgeOnly
                }
            }
            // The local-device flag and the identification-log setting from this first call are
            // the ones passed to subscribeAll.
            if (!deviceChanged.element) {
                deviceChanged.element = true
                owner.container.subscribeAll(
                    restaurantId,
                    pos.deviceUUID == owner.container.localDeviceUuid,
                    attrs.isIdentificationLogEnabled()
                )
            }
            // Recorded last so the next call compares against this update; if an exception occurs
            // above, this is skipped and the next call compares against the older values.
            previousDeviceUuid.element = pos.deviceUUID
            previousSyncUrl.element = pos.syncUrl
        } catch (e: Exception) {
            CrashReporter.getInstance().report(e)
        }
    }
}
