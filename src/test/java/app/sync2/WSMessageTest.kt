/*
 * Checks WSMessage's binary form by writing messages to a byte array and reading them back through
 * roundTrip. It also checks RecordData's JSON form through the app's Gson. The first test covers
 * each kind of value a RecordValue can carry, plus the label, version and per-field update times.
 * The second covers AUTH and PING payloads and an unknown action byte. The third checks that JSON
 * keeps the action, the created time, the label, and which values have an update time.
 */
package app.sync2

import app.event.ChangesData
import app.query.graph.ChangeType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The binary form of the sync messages: what write puts on the wire, read gives back. */
class WSMessageTest {

    /**
     * Write and read share nothing but the bytes, so whatever comes back was carried by the wire
     * form alone.
     */
    private fun roundTrip(message: WSMessage): WSMessage? {
        val bytes = ByteArrayOutputStream()
        message.write(DataOutputStream(bytes))
        return WSMessage.read(DataInputStream(ByteArrayInputStream(bytes.toByteArray())))
    }

    @Test
    fun syncMessageKeepsEveryValueType() {
        // Holds one value of each kind: long, Cyrillic string, double, boolean, null, Date and
        // byte array. Only id and name carry an update time.
        val record = RecordData(ChangeType.UPDATE, 1234L, mutableMapOf(
            "id" to RecordValue(42L, 100L),
            "name" to RecordValue("Маса 4", 101L),
            "total" to RecordValue(12.5),
            "paid" to RecordValue(true),
            "note" to RecordValue(null),
            "at" to RecordValue(Date(5000L)),
            "blob" to RecordValue(byteArrayOf(1, 2, 3)),
        )).also { it.label = "receipt"; it.version = 7L }
        // Message id 9 and ChangesData time 77 are checked after the round trip.
        val read = roundTrip(WSMessage(MessageType.SYNC, 9L, WSSync("restaurant", "receipts", 3L, ChangesData(listOf(record), 77L))))!!

        assertEquals(MessageType.SYNC, read.action)
        assertEquals(9L, read.id)
        val sync = read.payload as WSSync
        assertEquals("receipts", sync.scope)
        assertEquals(77L, sync.data.time)
        val back = sync.data.records.single()
        assertEquals(ChangeType.UPDATE, back.action)
        assertEquals("receipt", back.label)
        assertEquals(7L, back.version)
        assertEquals(42L, back.values["id"]!!.value)
        // A field's update time travels with it: 100 for id.
        assertEquals(100L, back.values["id"]!!.updated)
        assertEquals("Маса 4", back.values["name"]!!.value)
        assertEquals(12.5, back.values["total"]!!.value)
        assertEquals(true, back.values["paid"]!!.value)
        // The key must still be there, with !! failing if it is missing; only its value is null.
        assertNull(back.values["note"]!!.value)
        assertEquals(Date(5000L), back.values["at"]!!.value)
        // Arrays are compared by content, since a ByteArray's equals compares identity.
        assertArrayEquals(byteArrayOf(1, 2, 3), back.values["blob"]!!.value as ByteArray)
    }

    @Test
    fun actionByteIsTheOrdinalAndUnknownBytesAreDropped() {
        val auth = roundTrip(WSMessage(MessageType.AUTH, 1L, WSAuthRequest("hash", 161, "device-1", "token")))!!
        assertEquals(WSAuthRequest("hash", 161, "device-1", "token"), auth.payload)
        assertEquals("123", roundTrip(WSMessage(MessageType.PING, 0L, "123"))!!.payload)

        // The first byte is one past the last MessageType ordinal, so no action matches it and
        // read returns null.
        val bytes = byteArrayOf(MessageType.values().size.toByte(), 0, 0, 0, 0, 0, 0, 0, 1)
        assertNull(WSMessage.read(DataInputStream(ByteArrayInputStream(bytes))))
    }

    @Test
    fun jsonFormKeepsActionLabelAndTimedValues() {
        // The id's value 8 is an Int here, and name is given no update time.
        val record = RecordData(ChangeType.DELETE, 55L, mutableMapOf("id" to RecordValue(8, 99L), "name" to RecordValue("x")))
            .also { it.label = "order" }
        val gson = app.json.JsonParser.gson
        val back = gson.fromJson(gson.toJson(record), RecordData::class.java)
        assertEquals(ChangeType.DELETE, back.action)
        assertEquals(55L, back.created)
        assertEquals("order", back.label)
        assertEquals(99L, back.values["id"]!!.updated)
        assertEquals("x", back.values["name"]!!.value)
        // A value made without an update time still has none after the JSON round trip.
        assertNull(back.values["name"]!!.updated)
    }
}
