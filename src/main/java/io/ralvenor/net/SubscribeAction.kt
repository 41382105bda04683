/*
 * Handles the server's subscribe acknowledgement for one scope and request id. It first hands the
 * ack to WSSyncClient.handleAck and sends auth if an id is set. It then asks the cache manager to
 * subscribe and gets back initial and change data. Initial data goes out as a DATA frame whose ack
 * callback is registered in pendingAcks. Change data goes to processChanges. Slow steps over 300
 * ms are printed as performance checks.
 */
package io.ralvenor.net

import app.event.SyncData
import app.logging.EventHubHolder
import app.query.graph.SyncContext
import app.query.graph.Scope
import app.sync.SubscribeMessage
import app.sync2.AckOverflowHandler
import app.sync2.ChangesSummary
import app.sync2.ClientDataSupplier
import app.sync2.InitialDataSummary
import app.sync2.MessageType
import app.sync2.NoDataOnSubscribe
import app.sync2.PerformanceTracer
import app.sync2.SendFrameLambda
import app.sync2.SendingMessageLogger
import app.sync2.WSData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.io.IOException

internal class SubscribeAction(
    private val client: WSSyncClient,
    private val authIdRef: Ref.LongRef,
    private val scope: Scope,
    private val requestId: Long,
    private val context: SyncContext,
    private val rangeSeconds: Long
) {
    suspend fun run(data: SyncData) {
        var elapsed = System.currentTimeMillis() - PerformanceTracer.lastTraceStart
        // takeIf yields null for 100 ms or less, so in that case the line prints null instead of
        // the elapsed time.
        println("SUBSCRIBE_ACK_RECEIVED ${elapsed.takeIf { it > 100 }}")
        EventHubHolder.instance().debug(client.cacheManager.logTag, SubscribeMessage(1, data))
        val ts = System.currentTimeMillis()
        WSSyncClient.handleAck(client, context, scope, requestId, data)
        elapsed = System.currentTimeMillis() - ts
        if (elapsed > 300) {
            println("Performance check SyncManager (handleDataReceived): $elapsed")
        }
        // A value of -1 or below means no auth id is set, so the auth message is skipped.
        if (authIdRef.element > -1) {
            WSSyncClient.sendAuth(client, authIdRef.element)
        }
        val tsSub = System.currentTimeMillis()
        val syncData = client.cacheManager.subscribe(
            client.deviceInfo.getRemoteDeviceId(), requestId, scope, rangeSeconds, true, client
        )
        elapsed = System.currentTimeMillis() - tsSub
        if (elapsed > 300) {
            println("Performance check SyncManager (subscribeS): $elapsed")
        }
        // Handle initial data if present
        syncData.initialData?.let { init ->
            val dataFiltered = init.filterByTime(client.lastSyncTime)
            // The filtered set is what gets sent, and the unfiltered set is logged beside it for
            // comparison.
            EventHubHolder.instance().debug(InitialDataSummary(dataFiltered, init))
            EventHubHolder.instance().debug(client.cacheManager.logTag, ClientDataSupplier(0, client, dataFiltered))
            val wsData = WSData("restaurant", scope.name, requestId, dataFiltered)
            // This job becomes the callback stored under messageId in pendingAcks, so it runs with
            // the filtered data once that message is acknowledged.
            val onAck = SyncDataSendJob(dataFiltered, client, scope, requestId, null)
            val messageId = client.nextMessageId++
            EventHubHolder.instance().debug(SendingMessageLogger(client, messageId))
            // At 256 or more unanswered messages, the overflow handler is launched in the client's
            // scope and the subscribe fails with IOException, so no frame is sent.
            if (client.pendingAcks.size >= 256) {
                // Report error: queue full
                client.coroutineScope.launch(block = AckOverflowHandler(client, null))
                throw IOException("Too many unhandled ACKs")
            }
            // The callback is registered before the frame is enqueued, so it is already in place
            // under messageId whenever the matching ack is looked up.
            client.pendingAcks[messageId] = WSSyncClient.ResponseCallback(String::class.java, onAck)
            client.enqueue(SendFrameLambda(client, MessageType.DATA, messageId, wsData, null))
        }
        // Handle change data
        syncData.changesData?.let {
            val changes = it.filterByTime(client.lastSyncTime)
            EventHubHolder.instance().debug(ChangesSummary(changes, it))
            WSSyncClient.processChanges(client, changes, scope, requestId)
        }
        // onSubscribed runs only when the cache returned initial or change data; otherwise only an
        // info event is logged.
        if (syncData.initialData == null && syncData.changesData == null) {
            EventHubHolder.instance().info(NoDataOnSubscribe(requestId, scope, rangeSeconds))
        } else {
            client.onSubscribed(scope, requestId)
        }
    }
}
