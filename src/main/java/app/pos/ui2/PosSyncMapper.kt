/*
 * Joins POS production syncs with their POS device, their production department and the connection
 * URIs that share an authority with that POS's sync URIs. It yields one PosProductionSyncInfo for
 * each sync that finds both a device with a POS and a department.
 */
package app.pos.ui2

import android.net.Uri
import app.settings.DeviceItem
import mk.ebar.management.data.model.PosProductionSync
import mk.ebar.management.data.model.ProductionDepartment

internal class PosSyncMapper() : (List<PosProductionSync>?, List<DeviceItem>?, List<ProductionDepartment>?, List<Uri>?) -> List<PosProductionSyncInfo> {
    override fun invoke(posSyncs: List<PosProductionSync>?, posDevices: List<DeviceItem>?, departments: List<ProductionDepartment>?, connections: List<Uri>?): List<PosProductionSyncInfo> {
        val result = ArrayList<PosProductionSyncInfo>()
        // A null sync list gives an empty result.
        if (posSyncs != null) {
            for (sync in posSyncs) {
                // A null device list counts as empty and drops every sync. With syncs for POS 1
                // and 2 and only POS 1's device, one info comes out.
                val devices = posDevices ?: emptyList()
                val device = devices.firstOrNull { it.pos.id == sync.posId }
                val info: PosProductionSyncInfo? = if (device != null) {
                    val pos = device.pos
                    if (pos == null) {
                        null
                    } else {
                        // A null department list also drops every sync. Otherwise the first
                        // department with the sync's departmentId is used.
                        val department: ProductionDepartment? = departments?.firstOrNull { it.id == sync.departmentId }
                        if (department == null) {
                            null
                        } else {
                            // keep only connections whose authority matches one of the POS sync URIs
                            val uris = if (connections != null) {
                                connections.filter { uri ->
                                    pos.syncUris.orEmpty().any { it.authority == uri.authority }
                                }
                            } else {
                                // Missing connections do not drop the sync; its info simply
                                // carries no URIs.
                                emptyList()
                            }
                            PosProductionSyncInfo(sync, pos, department, uris)
                        }
                    }
                } else {
                    null
                }
                // Unmatched syncs are dropped, so the result can be shorter than posSyncs but keeps
                // its order.
                if (info != null) {
                    result.add(info)
                }
            }
        }
        return result
    }
}
