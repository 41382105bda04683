/*
 * Carries a POS's sync URL, device UUID and production department id together.
 */
package mk.ebar.management.data.model

data class PosProductionSync(
    val posId: Long,
    val posSyncUrl: String,
    val posDeviceUUID: String,
    val departmentId: Long)
