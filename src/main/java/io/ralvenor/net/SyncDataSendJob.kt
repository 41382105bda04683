/*
 * Logs a subscribe acknowledgement event, then asks the client's sync manager to sync the given
 * scope and channel for the remote device. The request's time is passed along with them.
 */
package io.ralvenor.net

import app.event.InitialData
import app.logging.EventHubHolder
import app.query.graph.Scope
import app.sync2.SubscribeAckLogger

class SyncDataSendJob(
    val request: InitialData,
    val client: WSSyncClient,
    val scope: Scope,
    val channelId: Long) {
    constructor(request: InitialData, client: WSSyncClient, scope: Scope, channelId: Long, completion: Any?) :
        this(request, client, scope, channelId)


    suspend operator fun invoke() {
        EventHubHolder.instance().info(SubscribeAckLogger())
        // A time of zero skips the sync, but the acknowledgement event has already been logged.
        if (request.time == 0L) return
        val remoteDeviceId = client.deviceInfo.remoteDeviceId
        client.syncManager.syncScope(remoteDeviceId, scope, channelId, request.time)
    }
}
