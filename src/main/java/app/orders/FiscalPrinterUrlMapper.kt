/*
 * Returns the given posId paired with the POS's fiscal printer URL, but only when the POS belongs
 * to this device and the restaurant settings enable the fiscal integrity check; otherwise it
 * returns null.
 */
package app.orders

import app.pos.RestaurantSyncController
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.isFiscalIntegrityCheckEnabled

class FiscalPrinterUrlMapper(private val repository: RestaurantSyncController) :
    (Pos?, Map<*, *>?, Int?) -> Pair<Int?, String?>? {
    override fun invoke(pos: Pos?, settings: Map<*, *>?, posId: Int?): Pair<Int?, String?>? {
        // The settings map is cast unchecked to config types; a null pos matches the device only
        // when the repository's deviceUuid is also null.
        return if (pos?.deviceUUID == repository.deviceUuid && (settings as Map<RestaurantConfigType, RestaurantConfig>?).isFiscalIntegrityCheckEnabled()) {
            Pair(posId, pos?.fiscalPrinterUrl)
        } else {
            null
        }
    }
}
