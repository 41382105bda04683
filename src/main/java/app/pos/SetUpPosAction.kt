/*
 * Records the POS setup for a store through the POS DAO, together with the owner's terminal UUID
 * and a value fetched from PosService.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.services.PosService

class SetUpPosAction(
    private val owner: RestaurantSyncController,
    private val storeId: Long,
    private val pairingCode: String,
    private val deviceName: String,
    private val macAddress: String,
    private val responseMsg: String
) {
    /**
     * fetchSetUp runs before updateSetUp, because its result is the last argument of the DAO call.
     */
    suspend fun invoke() {
        (owner.components.database.posDao().updateSetUp(storeId, owner.terminalUuid, pairingCode, deviceName,
            PosService.ServiceHelper.fetchSetUp(AppUtils.getLocalIpAddresses(), 9102, 9112, macAddress, responseMsg)))
    }
}
