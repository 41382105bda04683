/*
 * Writes a WSMessage as one binary WebSocket frame on a session, putting a marker byte first: 0
 * for a plain body, 1 for a gzip body, which Frame.decodeFrame reads back. Nothing is sent once
 * the session's coroutine scope is no longer active.
 */
package app.sync2

import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.isActive

class FrameSender(val session: WebSocketSession) {

    public suspend fun close(reason: CloseReason) = session.close(reason)

    public suspend fun send(message: WSMessage) {
        if (session.isActive) {
            // Messages estimated below 10000 bytes go uncompressed.
            if (message.estimateSize() < 10000) {
                // The buffer starts at twice the estimate but at least 32 bytes, so an estimate of
                // 10 gives 32 and one of 4000 gives 8000.
                val byteArrayOutputStream = ByteArrayOutputStream(Math.max(2 * message.estimateSize(), 32L).toInt())
                val bufferedOutputStream = BufferedOutputStream(byteArrayOutputStream)
                bufferedOutputStream.write(0)
                message.write(DataOutputStream(bufferedOutputStream))
                bufferedOutputStream.flush()
                session.outgoing.send(Frame.Binary(true, byteArrayOutputStream.toByteArray()))
                return
            }
            val byteArrayOutputStream = ByteArrayOutputStream(Math.max(message.estimateSize(), 32L).toInt())
            byteArrayOutputStream.write(1)
            val time = System.currentTimeMillis()
            val gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
            // Closing the gzip stream through use writes its trailer into the byte buffer, so the
            // array taken afterwards holds a complete gzip stream.
            gzipOutputStream.use {
                val bufferedOutputStream = BufferedOutputStream(gzipOutputStream)
                message.write(DataOutputStream(bufferedOutputStream))
                bufferedOutputStream.flush()
            }
            byteArrayOutputStream.flush()
            byteArrayOutputStream.close()
            println("CompressionTime: ${System.currentTimeMillis() - time} ms for ${byteArrayOutputStream.size()} bytes")
            session.outgoing.send(Frame.Binary(true, byteArrayOutputStream.toByteArray()))
        }
    }
}
