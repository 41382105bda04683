package app.sync2

import app.event.ChangesData
import app.query.graph.Scope
import io.ralvenor.net.WSSyncClient

class RemoteSyncLambda(
    private val channelId: Long,
    private val request: ChangesData,
    private val scope: Scope,
    private val client: WSSyncClient
) {
    /**
     * Syncs the scope with the client's remote device, starting from the request's time,
     * for channelId.
     */
    suspend operator fun invoke(opt: String?) {
        val remoteDeviceId = client.deviceInfo.getRemoteDeviceId()
        client.syncManager.syncScope(remoteDeviceId, scope, channelId, request.time)
    }
}
