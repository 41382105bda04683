package standin

import app.event.ChangesData
import app.event.SyncData
import app.query.graph.ChangeType
import app.sync2.FrameSender
import app.sync2.MessageType
import app.sync2.RecordData
import app.sync2.RecordValue
import app.sync2.WSAuthRequest
import app.sync2.WSAuthResponse
import app.sync2.WSMessage
import app.sync2.WSSubscribeRequest
import app.sync2.WSSync
import app.sync2.decodeFrame
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The cloud sync stand-in on localhost: a row one terminal syncs is kept and reaches the other
 * subscribed terminal, and a change made at the server reaches the terminals, all in the binary
 * frames FrameSender writes and decodeFrame reads (large messages go gzipped).
 */
class SyncServerStandInTest {
    private val server = SyncServerStandIn(ServerSocket(0).use { it.localPort }).start()
    private val http = HttpClient(CIO) { install(WebSockets) }

    @After
    fun stop() {
        http.close()
        server.stop()
    }

    private suspend fun DefaultClientWebSocketSession.next(): WSMessage = withTimeout(5000) { incoming.receive().decodeFrame()!! }

    private suspend fun terminal(device: String): Pair<DefaultClientWebSocketSession, FrameSender> {
        val session = http.webSocketSession(server.url)
        val sender = FrameSender(session)
        sender.send(WSMessage(MessageType.AUTH, 1, WSAuthRequest("hash", 161, device, "token-$device")))
        val auth = session.next()
        assertEquals(MessageType.AUTH_RESPONSE, auth.action)
        assertEquals("token-$device", (auth.payload as WSAuthResponse).authentication)
        sender.send(WSMessage(MessageType.SUBSCRIBE_SYNC, 2, WSSubscribeRequest("restaurant", "receipts", 1, true, 0)))
        assertEquals(2L, session.next().id)
        return session to sender
    }

    private fun receipt(id: Long, note: String) =
        RecordData(ChangeType.INSERT, System.currentTimeMillis(), mutableMapOf("id" to RecordValue(id, 1L), "note" to RecordValue(note, 1L)))

    @Test
    fun rowsTravelBothWays() = runBlocking {
        val (deviceA, senderA) = terminal("A")
        val (deviceB, _) = terminal("B")

        // a receipt written on A (long enough to go gzipped) is kept and pushed to B
        val note = "x".repeat(12000)
        senderA.send(WSMessage(MessageType.SYNC, 3, WSSync("restaurant", "receipts", 1, ChangesData(listOf(receipt(7, note)), 0))))
        assertEquals(3L, deviceA.next().id)
        val atB = (deviceB.next().payload as WSSync).data.records.single()
        assertEquals(7L, atB.values["id"]!!.value)
        assertEquals(note, atB.values["note"]!!.value)
        assertEquals(listOf(7L), server.rows("receipts").map { it.values["id"]!!.value })

        // a change made at the server reaches A
        server.change("receipts", receipt(8, "from the cloud"))
        assertEquals("from the cloud", (deviceA.next().payload as WSSync).data.records.single().values["note"]!!.value)

        // a terminal that subscribes later gets the kept rows as its initial data
        val late = http.webSocketSession(server.url)
        FrameSender(late).send(WSMessage(MessageType.SUBSCRIBE_SYNC, 5, WSSubscribeRequest("restaurant", "receipts", 1, true, 0)))
        val initial = (late.next().payload as SyncData).initialData!!.data["receipts"]!!
        assertEquals(setOf(7L, 8L), initial.map { it.values["id"]!!.value }.toSet())
    }
}
