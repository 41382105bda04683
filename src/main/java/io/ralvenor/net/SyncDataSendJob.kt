package io.ralvenor.net

import app.event.InitialData
import logging.EventHub
import app.logging.LoggerFactory
import app.query.graph.Scope
import app.sync2.SubscribeAckLogger

class SyncDataSendJob(
    val request: InitialData,
    val client: WSSyncClient,
    val dataSource: Scope,
    val startOffset: Long) {

    suspend operator fun invoke() {
        LoggerFactory.info(EventHub.Holder.tag, SubscribeAckLogger())
        // A zero request time skips syncing, but the subscribe ack is still logged.
        if (request.time == 0L) return
        val remoteDeviceId = client.deviceInfo.remoteDeviceId
        client.syncManager.syncScope(remoteDeviceId, dataSource, startOffset, request.time)
    }
}
