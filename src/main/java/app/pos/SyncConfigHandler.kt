/*
 * Each call turns the POS list into a set of sync targets, one per sync URI of each device with a
 * non-blank UUID, and diffs it against coordinator.activeTargets to connect and disconnect
 * endpoints. A change in the local-network-only flag connects or disconnects the cloud endpoint.
 * The sync service starts on the first call that has both a department and configs. State carries
 * across calls in coordinator.activeTargets and the two Ref holders.
 */
package app.pos

import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.isIdentificationLogEnabled

/**
 * Keeps the sync endpoints of the POS devices and the cloud sync connection in line with the current configuration.
 */
class SyncConfigHandler(
    private val coordinator: SyncCoordinator,
    private val previousLocalOnly: Ref.ObjectRef<Boolean?>,
    private val started: Ref.BooleanRef,
    private val restaurantId: Long
) : (ProductionDepartment?, List<Pos>?, Map<RestaurantConfigType, RestaurantConfig>?) -> Unit {

    override fun invoke(
        department: ProductionDepartment?,
        posList: List<Pos>?,
        configs: Map<RestaurantConfigType, RestaurantConfig>?
    ) {
        // The department is only checked for presence; without it or the configs nothing changes.
        if (department == null || configs == null) return
        // A null POS list also returns early. Example: a device with two URIs gives two targets,
        // one with a blank UUID gives none, and toSet drops duplicates.
        val targets = posList?.flatMap { pos ->
            pos.deviceUUID?.takeIf { !it.isBlank() }?.let { uuid ->
                pos.syncUris.orEmpty().map { uri -> SyncTarget(pos.id, uuid, uri) }
            } ?: emptyList()
        }?.toSet() ?: return

        val client = coordinator.syncService.connection.client
        // Drop endpoints of devices that are gone, then add the new ones.
        for (target in coordinator.activeTargets - targets) {
            client.disconnectUrl(target.uri.toString())
        }
        for (target in targets - coordinator.activeTargets) {
            client.connect(target.uri.toString(), target.deviceUuid, emptyList())
        }
        // Kept for the next call's diff.
        coordinator.activeTargets = targets

        val localOnly = configs[RestaurantConfigType.EDGE_DEVICE_LOCAL_NETWORK_ONLY]?.boolean_()
        val service = coordinator.syncService
        // A missing flag changes nothing here, but null is still stored below, so a later true or
        // false always counts as a change.
        if (localOnly != null && localOnly != previousLocalOnly.element) {
            if (localOnly) {
                client.disconnectUrl("wss://api.company.example/sync")
                service.onCloudDisconnected()
            } else {
                client.connect(
                    "wss://api.company.example/sync",
                    "00000000-0000-M000-N000-000000000000",
                    emptyList()
                )
            }
        }
        previousLocalOnly.element = localOnly

        // Once set, later calls only adjust connections.
        if (!started.element) {
            started.element = true
            service.start(restaurantId, false, configs.isIdentificationLogEnabled())
        }
    }
}
