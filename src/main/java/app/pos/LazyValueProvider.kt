/*
 * Supplies a value on demand: kind 0 builds an RFID manager from a sync controller's database and
 * device id, kind 1 returns target, and other kinds throw.
 */
package app.pos

import mk.ebar.management.rfid.reader.RfidManager

class LazyValueProvider(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val local = target as RestaurantSyncController
                // Each call builds a new manager.
                return RfidManager(
                    local.components.database,
                    local.uuidDeviceId
                )
            }
            1 -> return target// Return the same value
            2 -> throw IllegalArgumentException("kind")
            else -> throw IllegalArgumentException("kind")
        }
    }
}
