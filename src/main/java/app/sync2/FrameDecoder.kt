/*
 * Turns an incoming WebSocket frame into a WSMessage: text frames are parsed as UTF-8 JSON, and
 * binary frames start with a marker byte, written by FrameSender, that says whether the rest is
 * raw or gzip-compressed.
 */
package app.sync2

import app.json.JsonParser
import app.logging.LoggerFactory
import io.ktor.websocket.Frame
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream

private val logger = LoggerFactory.create(NoOpLambda())

public fun Frame.decodeFrame(): WSMessage? {
    if (this is Frame.Text) {
        return JsonParser.gson.fromJson(InputStreamReader(ByteArrayInputStream(data), Charsets.UTF_8), WSMessage::class.java)
    }
    if (this is Frame.Binary) {
        val byteArrayInputStream = ByteArrayInputStream(data)
        // Reading the marker here moves the stream past it, so both readers start at the message
        // body; any value other than 0 takes the gzip path.
        if (byteArrayInputStream.read() == 0) {
            return WSMessage.MessageReader.read(DataInputStream(byteArrayInputStream))
        }
        val time = System.currentTimeMillis()
        val gZIPInputStream = GZIPInputStream(byteArrayInputStream)
        return gZIPInputStream.use {
            val messageRead = WSMessage.MessageReader.read(DataInputStream(BufferedInputStream(gZIPInputStream)))
            println("DecompressionTime: ${System.currentTimeMillis() - time} ms")
            messageRead
        }
    }
    // Other frame kinds, such as ping or close, give null.
    return null
}
