package app.sync2

import app.event.ChangesData
import app.query.graph.Scope
import io.ralvenor.net.WSSyncClient

class RemoteSyncRetryLambda(
    private val channelId: Long,
    private val request: ChangesData,
    private val scope: Scope,
    private val client: WSSyncClient
) {
    /**
     * Syncs the scope with the client's remote device again, from the same request time,
     * for channelId.
     */
    suspend operator fun invoke(throwable: String?) {
        val remoteDeviceId = client.deviceInfo.getRemoteDeviceId()
        client.syncManager.syncScope(remoteDeviceId, scope, channelId, request.time)
    }
}
