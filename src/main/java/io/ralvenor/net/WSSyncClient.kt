package io.ralvenor.net

import app.event.ChangesData
import app.event.InitialData
import app.event.SyncData
import app.logging.EventHubHolder
import app.query.graph.SyncContext
import app.query.graph.Scope
import app.query.graph.SyncScopeSubscription
import app.subscription.SyncSubscriber
import app.sync.SyncManager
import app.sync2.FrameSender
import app.sync2.MessageType
import app.sync2.SendFrameLambda
import app.sync2.WSAuthRequest
import app.sync2.WSAuthResponse
import app.sync2.WSData
import app.sync2.WSMessage
import app.sync2.WSSubscribeRequest
import app.sync2.WSSync
import app.sync2.WSUnsubscribeRequest
import app.sync2.decodeFrame
import io.ralvenor.net.auth.IncompatibleDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout

/**
 * One sync connection, on either end: as a client it authenticates, subscribes to scopes and
 * applies what the other end sends; as the LAN server's end of a terminal's connection it answers
 * AUTH, SUBSCRIBE_SYNC, INIT_DATA, SYNC, PING and LOCK. Both ends publish their local changes of
 * the subscribed scopes as SYNC messages (the client is a SyncSubscriber of the SyncManager).
 */
class WSSyncClient(
    val cacheManager: SyncManager,
    val frameSender: FrameSender,
    /** The URL of the other end (or the remote address on the server's side). */
    val url: String,
    /** The device id of the other end, as the sync state of its scopes is kept under (on the server's side: from its AUTH). */
    var connectionId: String,
    /** This device's id and authentication, sent in AUTH. */
    val deviceUUID: String = cacheManager.debugTag,
    val authentication: String = "",
    /** This end connected (and authenticates); false on the server's side of a connection. */
    val isClient: Boolean = true,
) : SyncSubscriber {
    val syncManager: SyncManager get() = cacheManager
    val sender: FrameSender get() = frameSender
    val id: String get() = connectionId

    /** The scopes this connection is limited to; empty: all. */
    var filters: List<Scope> = emptyList()
    val storage: List<Scope> get() = filters

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val lock = Mutex()
    var messageCounter = 1L
    var nextMessageId: Long
        get() = messageCounter
        set(value) {
            messageCounter = value
        }
    val pendingAcks = ConcurrentHashMap<Long, ResponseCallback>()
    val subscribeAckCallbacks = ConcurrentHashMap<Long, Scope>()
    private val pendingActions = ConcurrentHashMap<Long, MessageType>()

    /** Scope -> channels the other end subscribed to here (server side) or we subscribed to there. */
    val subscriptions = ConcurrentHashMap<Scope, MutableSet<Long>>()
    val subscriptionTracker = SubscriptionTracker()
    var lastSyncTime = 0L
    val deviceInfo: DeviceInfo get() = DeviceInfo(connectionId)

    private val queue = Channel<suspend () -> Unit>(Channel.UNLIMITED)
    private val pings = Channel<Long>(Channel.CONFLATED)
    @Volatile
    private var stopped = false

    /** What runs when the answer to a message arrives: a SyncDataSendJob, or a waiting request. */
    class ResponseCallback(val type: Class<*>, private val handler: Any) {
        @Suppress("UNCHECKED_CAST")
        suspend fun callback(payload: Any) {
            when (handler) {
                is SyncDataSendJob -> handler()
                is CompletableDeferred<*> -> (handler as CompletableDeferred<Any>).complete(payload)
                else -> throw IllegalStateException("Can not answer with $handler")
            }
        }
    }

    class DeviceInfo(val remoteDeviceId: String) {
        @JvmName("getRemoteDeviceIdValue")
        fun getRemoteDeviceId(): String = remoteDeviceId
    }

    /** Which scopes and channels are subscribed, so that an unsubscribe forgets them. */
    class SubscriptionTracker {
        fun unregister(channelId: Long, scope: Scope, client: WSSyncClient) {
            client.subscriptions[scope]?.remove(channelId)
        }
    }

    fun label(): String = url

    fun debugState(): String = "$url: ${subscriptions.size} scopes, ${pendingAcks.size} pending acks"

    /** Queues work to run on this connection in order: a frame to send, a subscription, ... */
    fun enqueue(job: Any) {
        val block: suspend () -> Unit = when (job) {
            is SendFrameLambda -> ({ job() })
            is app.sync2.SyncCoroutine -> ({ job() })
            is Function1<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                job as suspend () -> Unit
            }
            else -> throw IllegalArgumentException("Can not enqueue $job")
        }
        queue.trySend(block)
    }

    suspend fun send(message: WSMessage) = frameSender.send(message)

    private val sentPings = ConcurrentHashMap.newKeySet<Any>()

    /** Sends a PING; the other end echoes it, and the echo counts as its answer. */
    suspend fun ping(message: WSMessage) {
        sentPings += message.payload
        send(message)
    }

    /** Sends [payload] under a new id and waits for the other end's answer to it. */
    suspend fun request(action: MessageType, payload: Any, timeoutMs: Long = 30000L): Any {
        val id = nextMessageId++
        val answer = CompletableDeferred<Any>()
        pendingAcks[id] = ResponseCallback(Any::class.java, answer)
        pendingActions[id] = action
        send(WSMessage(action, id, payload))
        return try {
            withTimeout(timeoutMs) { answer.await() }
        } finally {
            pendingAcks.remove(id)
            pendingActions.remove(id)
        }
    }

    /** AUTH: fails with IncompatibleDatabase when the other end refuses this database. */
    suspend fun authenticate() {
        val db = cacheManager.databaseProvider
        val response = request(MessageType.AUTH, WSAuthRequest(cacheManager.syncSetup.tables.hashCode().toString(), db.dbVersion, deviceUUID, authentication))
        val auth = response as? WSAuthResponse ?: throw Exception("Unexpected answer to AUTH: $response")
        if (!auth.error.isNullOrBlank()) throw IncompatibleDatabase(auth.error)
        lastSyncTime = auth.databaseTime
    }

    /**
     * SUBSCRIBE_SYNC of [subscription] (asking for all rows: applying them again changes nothing);
     * the answer is applied and this end's data sent back (SubscribeAction).
     */
    suspend fun subscribeScope(subscription: SyncScopeSubscription) {
        val scope = subscription.scope
        val channelId = subscription.syncContextSubscription.contextId
        subscriptions.getOrPut(scope) { ConcurrentHashMap.newKeySet() } += channelId
        subscribeAckCallbacks[channelId] = scope
        val answer = request(MessageType.SUBSCRIBE_SYNC, WSSubscribeRequest(scope.context.contextLabel, scope.name, channelId, true, 0L))
        subscribeAckCallbacks.remove(channelId)
        val data = answer as? SyncData ?: return
        SubscribeAction(this, Ref.LongRef().apply { element = -1 }, scope, channelId, scope.context, subscription.fromRelativeTime / 1000).run(data)
    }

    suspend fun subscribe(request: Any?, continuation: Any?): Any? = (request as? SyncScopeSubscription)?.let { subscribeScope(it) }

    /** Sends LOCK [name] and tells whether the other end granted it. */
    suspend fun lock(name: String): Boolean = request(MessageType.LOCK, name) == name

    fun onSubscribed(scope: Scope, requestId: Long) {
        EventHubHolder.defaultLogger().debug(url) { "Subscribed to $scope [$requestId]" }
    }

    /** Reads the other end's messages until the connection ends; pings it every [interval] ms. */
    suspend fun runSession(interval: Long, timeout: Long) {
        val session = frameSender.session
        val reader = coroutineScope.launch {
            for (frame in session.incoming) {
                val message = frame.decodeFrame() ?: continue
                coroutineScope.launch { handle(message) }
            }
        }
        try {
            if (isClient) authenticate()
            coroutineScope.launch {
                // A failing job (a request that timed out, ...) is logged; the next ones still run.
                for (job in queue) {
                    try {
                        job()
                    } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
                        EventHubHolder.defaultLogger().error(url, e)
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        EventHubHolder.defaultLogger().error(url, e)
                    }
                }
            }
            coroutineScope.launch { PingMonitor(interval, this@WSSyncClient, pings, timeout).run(this) }
            reader.join()
        } finally {
            stop()
        }
    }

    private suspend fun handle(m: WSMessage) {
        val payload = m.payload
        val ack = pendingAcks[m.id]
        val isAnswer = m.action == MessageType.SYNC_DATA || m.action == MessageType.AUTH_RESPONSE ||
            (ack != null && pendingActions[m.id].let { it == null || it == m.action } &&
                (m.action == MessageType.PING || m.action == MessageType.LOCK || m.action == MessageType.CHECK_LOCK))
        if (isAnswer && ack != null) {
            pendingAcks.remove(m.id)
            ack.callback(payload)
            return
        }
        when (m.action) {
            MessageType.PING -> if (sentPings.remove(payload)) pings.trySend(System.currentTimeMillis()) else send(m)
            MessageType.AUTH -> {
                val auth = payload as WSAuthRequest
                connectionId = auth.deviceUUID
                val error = if (auth.dbVersion != cacheManager.databaseProvider.dbVersion) cacheManager.databaseProvider.dbVersion.toString() else ""
                send(WSMessage(MessageType.AUTH_RESPONSE, m.id, WSAuthResponse(cacheManager.databaseProvider.queryTime(), auth.authentication, error)))
            }
            MessageType.SUBSCRIBE_SYNC -> {
                val r = payload as WSSubscribeRequest
                val scope = cacheManager.syncSetup.context(r.context).scope(r.scope)
                subscriptions.getOrPut(scope) { ConcurrentHashMap.newKeySet() } += r.contextId
                val data = cacheManager.subscribe(connectionId, r.contextId, scope, 0L, true, this)
                send(WSMessage(MessageType.SYNC_DATA, m.id, data))
            }
            MessageType.UNSUBSCRIBE_SYNC -> {
                val r = payload as WSUnsubscribeRequest
                cacheManager.unsubscribe(r.contextId, cacheManager.syncSetup.context(r.context).scope(r.scope), this)
            }
            MessageType.INIT_DATA -> {
                val r = payload as WSData
                cacheManager.onInitialData(r.contextId, r.data, connectionId, r.context, r.scope)
                send(WSMessage(MessageType.SYNC_DATA, m.id, SyncData(null, ChangesData(emptyList(), r.data.time), null, r.data.time)))
            }
            MessageType.SYNC -> {
                val r = payload as WSSync
                cacheManager.onRemoteChanges(r.contextId, r.data, connectionId, r.context, r.scope)
                send(WSMessage(MessageType.SYNC_DATA, m.id, SyncData(null, ChangesData(emptyList(), r.data.time), null, r.data.time)))
            }
            MessageType.LOCK, MessageType.CHECK_LOCK -> send(WSMessage(m.action, m.id, payload))
            MessageType.WARNING, MessageType.ERROR, MessageType.INFO ->
                EventHubHolder.defaultLogger().info(url) { "${m.action}: $payload" }
            else -> Unit
        }
    }

    /** Local changes of a scope this connection follows: sent as SYNC, marked synced once acknowledged. */
    override suspend fun onChanges(scope: Scope, channelId: Long, data: ChangesData) {
        val changes = data.forDevice(cacheManager.syncMetaDao.deviceId(connectionId))
        if (changes.records.isEmpty()) return
        processChanges(this, changes, scope, channelId)
    }

    override fun onSubscribe(scope: Scope, channelId: Long) {
        subscriptions.getOrPut(scope) { ConcurrentHashMap.newKeySet() } += channelId
    }

    override fun onUnSubscribe(scope: Scope, channelId: Long) {
        subscriptions[scope]?.remove(channelId)
    }

    fun stop() {
        if (stopped) return
        stopped = true
        cacheManager.unsubscribeAll(this)
        queue.close()
        pings.close()
    }

    fun close() {
        stop()
        coroutineScope.cancel()
    }

    companion object {
        /** The other end's initial or change data for a subscription: applied to this database. */
        suspend fun handleAck(client: WSSyncClient, context: SyncContext, scope: Scope, requestId: Long, data: SyncData) {
            val manager = client.cacheManager
            data.initialData?.let { manager.onInitialData(requestId, it, client.connectionId, context.contextLabel, scope.name) }
            data.changesData?.let { manager.onRemoteChanges(requestId, it, client.connectionId, context.contextLabel, scope.name) }
        }

        /** Sends [changes] as SYNC; once the other end acknowledges, they count as synced. */
        suspend fun processChanges(client: WSSyncClient, changes: ChangesData, scope: Scope, requestId: Long) {
            client.enqueue(suspend {
                client.request(MessageType.SYNC, WSSync(scope.context.contextLabel, scope.name, requestId, changes))
                client.cacheManager.markSynced(client.connectionId, scope, requestId, changes.time)
            })
        }

        suspend fun sendAuth(client: WSSyncClient, id: Long) = client.authenticate()

        /** How long to wait before dropping a failed connection. */
        fun timeoutFor(label: String): Long = 5000L
    }
}
