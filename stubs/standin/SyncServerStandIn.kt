// Stand-in for the cloud sync server behind the wss://<host>/sync placeholders: a small Ktor/Netty
// WebSocket server on localhost that speaks the sync protocol of app.sync2 (binary frames: a flag
// byte, then a WSMessage) and keeps the records it is sent, per scope, in memory. Start it with
// main (port: args[0], default 9190); the app reaches it at ws://127.0.0.1:<port>/sync. seed() loads
// the rows the cloud holds before any device connects (stubs/standin/sync-seed.json: restaurant 10).
package standin

import app.event.ChangesData
import app.event.InitialData
import app.event.SyncData
import app.sync2.FrameSender
import app.sync2.MessageType
import app.sync2.RecordData
import app.sync2.RecordDataAdapter
import app.sync2.WSAuthRequest
import app.sync2.WSAuthResponse
import app.sync2.WSData
import app.sync2.WSFetchRequest
import app.sync2.WSMessage
import app.sync2.WSSubscribeRequest
import app.sync2.WSSync
import app.sync2.WSUnsubscribeRequest
import app.sync2.decodeFrame
import io.ktor.server.application.install
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.WebSocketSession
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.runBlocking

class SyncServerStandIn(val port: Int = 9190) {
    /** scope -> row key -> the row's latest record. */
    val records = ConcurrentHashMap<String, MutableMap<String, RecordData>>()
    private val subscribers = ConcurrentHashMap<FrameSender, MutableSet<String>>()
    private val nextId = AtomicLong(1)
    private var server: EmbeddedServer<*, *>? = null

    val url get() = "ws://127.0.0.1:$port/sync"

    fun start(): SyncServerStandIn {
        server = embeddedServer(Netty, port = port, host = "127.0.0.1") {
            install(WebSockets)
            routing { webSocket("/sync") { serve(this) } }
        }.start(wait = false)
        return this
    }

    fun stop() {
        server?.stop(100, 500)
    }

    fun rows(scope: String): List<RecordData> = records[scope]?.let { synchronized(it) { it.values.toList() } } ?: emptyList()

    /** Keeps the rows of [file] (scope -> records in RecordDataAdapter's JSON form, parents first). */
    fun seed(file: File = defaultSeedFile()): SyncServerStandIn {
        val gson = GsonBuilder().registerTypeAdapterFactory(RecordDataAdapter()).create()
        for ((scope, list) in gson.fromJson(file.readText(), JsonObject::class.java).entrySet()) {
            if (list.isJsonArray) keep(scope, list.asJsonArray.map { gson.fromJson(it, RecordData::class.java) })
        }
        return this
    }

    /** A change made at this end: kept, then pushed to every client subscribed to the scope. */
    suspend fun change(scope: String, record: RecordData) {
        keep(scope, listOf(record))
        push(scope, listOf(record), null)
    }

    /** Initial data is keyed by table: each record's label (its table), else the scope. */
    private fun byTable(scope: String, rows: List<RecordData>) = rows.groupBy { it.label ?: scope }

    private fun keep(scope: String, list: List<RecordData>) {
        // rows keep their order, so initial data lists parents before the rows that refer to them
        val rows = records.getOrPut(scope) { java.util.Collections.synchronizedMap(LinkedHashMap()) }
        for (record in list) {
            val key = (record.label ?: "") + ":" + (record.values["id"]?.value?.toString() ?: record.created.toString())
            if (record.action == app.query.graph.ChangeType.DELETE) rows.remove(key) else rows[key] = record
        }
    }

    private suspend fun push(scope: String, list: List<RecordData>, except: FrameSender?) {
        val now = System.currentTimeMillis()
        for ((sender, scopes) in subscribers) {
            if (sender != except && scope in scopes) {
                sender.send(WSMessage(MessageType.SYNC, nextId.getAndIncrement(),
                    WSSync("restaurant", scope, 0, ChangesData(list, now))))
            }
        }
    }

    private suspend fun serve(session: WebSocketSession) {
        val sender = FrameSender(session)
        subscribers[sender] = ConcurrentHashMap.newKeySet()
        try {
            for (frame in session.incoming) {
                val message = frame.decodeFrame() ?: continue
                answer(sender, message)?.let { sender.send(it) }
            }
        } finally {
            subscribers.remove(sender)
        }
    }

    private suspend fun answer(sender: FrameSender, m: WSMessage): WSMessage? {
        val now = System.currentTimeMillis()
        return when (val p = m.payload) {
            is WSAuthRequest -> WSMessage(MessageType.AUTH_RESPONSE, m.id, WSAuthResponse(now, p.authentication, null))
            is WSSubscribeRequest -> {
                subscribers[sender]?.add(p.scope)
                val rows = rows(p.scope).filter { p.reset || it.created >= p.fromRelativeTime }
                WSMessage(MessageType.SYNC_DATA, m.id, SyncData(InitialData(byTable(p.scope, rows), now), null, p.fromRelativeTime, now))
            }
            is WSUnsubscribeRequest -> {
                subscribers[sender]?.remove(p.scope)
                null
            }
            is WSFetchRequest -> {
                val rows = rows(p.scope).filter { it.created in p.from..p.to }
                WSMessage(MessageType.SYNC_DATA, m.id, SyncData(InitialData(byTable(p.scope, rows), now), null, p.from, p.to))
            }
            is WSData -> {
                p.data.data.values.forEach { keep(p.scope, it) }
                WSMessage(MessageType.SYNC_DATA, m.id, SyncData(null, ChangesData(emptyList(), now), null, now))
            }
            is WSSync -> {
                keep(p.scope, p.data.records)
                push(p.scope, p.data.records, sender)
                WSMessage(MessageType.SYNC_DATA, m.id, SyncData(null, ChangesData(emptyList(), now), null, now))
            }
            // PING, CHECK_LOCK and LOCK are answered with their own payload (a lock is always granted).
            is String -> if (m.action == MessageType.PING || m.action == MessageType.CHECK_LOCK || m.action == MessageType.LOCK) {
                WSMessage(m.action, m.id, p)
            } else null
            else -> null
        }
    }

    companion object {
        fun defaultSeedFile(): File = System.getProperty("sync.seed")?.let(::File)
            ?: listOf("stubs/standin/sync-seed.json", "../../stubs/standin/sync-seed.json").map(::File).first { it.exists() }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = SyncServerStandIn(args.getOrNull(0)?.toInt() ?: 9190).seed().start()
            println("Sync server: ${server.url}")
            runBlocking { kotlinx.coroutines.awaitCancellation() }
        }
    }
}
