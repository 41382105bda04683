package app.sync2

import app.event.ChangesData
import app.query.graph.Scope
import io.ralvenor.net.WSSyncClient

class RemoteSyncLambda2(
    private val timeoutMillis: Long,
    private val request: ChangesData,
    private val message: Scope,
    private val client: WSSyncClient
) {
    /**
     * Syncs the scope in message with the client's remote device, starting from the request's time
     * and passing timeoutMillis along.
     */
    suspend operator fun invoke(opt: String?) {
        val remoteDeviceId = client.deviceInfo.getRemoteDeviceId()
        val time = request.time
        client.syncManager.syncScope(remoteDeviceId, message, timeoutMillis, time)
    }
}
