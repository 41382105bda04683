/*
 * True when two POS records' device UUIDs differ; a null POS compares as a null UUID.
 */
package app.orders

import mk.ebar.management.data.model.Pos

class PosDeviceUuidDiffers : (Pos?, Pos?) -> Boolean {
    override fun invoke(pos1: Pos?, pos2: Pos?): Boolean {
        return pos1?.deviceUUID != pos2?.deviceUUID
    }
}
