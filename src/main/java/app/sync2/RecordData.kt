/*
 * Holds one synced row change: an action, a creation time, a table label, a version and per-column
 * values, each with its own update time and modifier. fromRows builds a record from a database row
 * and its change events. mergeValue copies a differing column value from another record and gives
 * it a fresh local time. write and Reader.read carry the record in a binary form: a header
 * (created, version, action byte, label, value count) and then, for each value, its key, time,
 * type tag and payload. write and Reader.read must change together, and the transient fields are
 * not part of that form.
 */
package app.sync2

import com.google.gson.annotations.SerializedName
import app.logging.Clock
import app.logging.Deserializable
import app.logging.toLogString
import app.query.graph.ChangeType
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutput
import java.io.EOFException
import java.io.IOException
import java.util.Date
import kotlin.jvm.Transient

/**
 * When built by fromRows or by either reader, values keeps insertion order, and that order feeds
 * equals and hashCode.
 */
class RecordData(
    @field:SerializedName("a")
    val action: ChangeType,
    @field:SerializedName("t")
    val created: Long,
    @JvmField
    var values: MutableMap<String, RecordValue>
) : SizedWritable {

    /**
     * The table name; Reader.read turns an empty written label back into null.
     */
    @field:SerializedName("e")
    var label: String? = null

    /**
     * fromRows sets this from the source event time. write stores null as 0, and Reader.read gives
     * back 0, not null.
     */
    @field:SerializedName("u")
    var version: Long? = null

    @JvmField
    @Transient
    var sentAt = 0L

    /**
     * Never written by write, yet equals and hashCode both compare it.
     */
    @JvmField
    @Transient
    var remoteId: Long? = null

    /** The local row the record was read from or written to. */
    @Transient
    var rowId: Long = 0L

    /** When the row was deleted (null: the record's update time counts). */
    @Transient
    var deletedAt: Long? = null

    /** The device that made the change (0: this device). */
    @Transient
    var modifier: Long = 0L

    fun type(): ChangeType = action

    /** The value of column [key] (null when the record has none). */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String): T? {
        // Int values are widened to Long, so a column read back with tag 3 reaches callers as
        // Long. The cast is unchecked, so a wrong T fails only where the caller uses the result.
        val value = values[key]?.value
        return (if (value is Int) value.toLong() else value) as T?
    }

    /**
     * Unlike getValue, this returns the holder itself, so changing its fields changes this record.
     */
    fun getValueObj(key: String): RecordValue? = values[key]

    /** Takes [other]'s value of [key] as a local change (see the companion's mergeValue). */
    fun mergeValue(other: RecordData, key: String) = mergeValue(this, other, key)

    /** The record's table. */
    fun table(): String? = label

    fun setTable(table: String) {
        label = table
    }

    fun setTimestamp(time: Long) {
        version = time
    }

    /** The time of the record's last change: its newest value time, or its creation. */
    val updated: Long get() = values.values.mapNotNull { it.updated }.maxOrNull() ?: created

    /**
     * A rough size, not a measured one: three values give 3 * 24 + 16 = 88.
     */
    override fun estimateSize(): Long {
        return values.size * 24L + 16L
    }

    /**
     * Compares action, created, the values' string forms in iteration order, label and remoteId.
     * version, sentAt, rowId, deletedAt and modifier are ignored, and the same entries in a
     * different order make two records unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val x = other as? RecordData ?: return false
        if (action != x.action) {
            return false
        }
        if (created != x.created) {
            return false
        }
        if (values.map { it.value.toString() } != x.values.map { it.value.toString() }) {
            return false
        }
        if (label != x.label) {
            return false
        }
        if (remoteId != x.remoteId) {
            return false
        }
        return true
    }

    /**
     * Mixes the same fields that equals compares, so equal records hash alike; a null label or
     * remoteId adds 0.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + values.map { it.value.toString() }.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + remoteId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecordData(action=$action, created=$created, values=$values)"
    }

    /**
     * Reader.read expects exactly this order: created, version (0 when null), action ordinal,
     * label (empty when null), value count, then for each value its key, update time (0 when
     * null), a type tag and the payload.
     */
    override fun write(oos: DataOutput) {
        oos.writeLong(created)
        oos.writeLong(version ?: 0)
        // write(Int) emits only the low byte of the ordinal, and Reader.read takes it back with
        // readByte.
        oos.write(action.ordinal)
        oos.writeUTF(label ?: "")
        oos.writeInt(values.size)
        for ((key, value) in values) {
            oos.writeUTF(key)
            oos.writeLong(value.updated ?: 0)
            // The tags 0 to 10 choose the payload, and Reader.read must use the same numbers.
            when (val primitive = value.value) {
                is Byte -> {
                    oos.writeByte(1)
                    oos.writeByte(primitive.toInt())
                }
                is Short -> {
                    oos.writeByte(2)
                    oos.writeShort(primitive.toInt())
                }
                is Int -> {
                    oos.writeByte(3)
                    oos.writeInt(primitive)
                }
                is Long -> {
                    oos.writeByte(4)
                    oos.writeLong(primitive)
                }
                is Double -> {
                    oos.writeByte(5)
                    oos.writeDouble(primitive)
                }
                is Float -> {
                    oos.writeByte(6)
                    oos.writeFloat(primitive)
                }
                is Boolean -> {
                    oos.writeByte(7)
                    oos.writeBoolean(primitive)
                }
                is ByteArray -> {
                    // A byte array is stored as its length, an Int, followed by the raw bytes.
                    oos.writeByte(8)
                    oos.writeInt(primitive.size)
                    oos.write(primitive)
                }
                is Date -> {
                    // A Date keeps only its millisecond time.
                    oos.writeByte(9)
                    oos.writeLong(primitive.time)
                }
                is String -> {
                    oos.writeByte(10)
                    oos.writeUTF(primitive)
                }
                null -> {
                    oos.writeByte(0)
                }
                else -> {
                    // Any other type is stored as its toLogString text, so Reader.read returns it
                    // as a String and not as its first type.
                    println("Writing Primitive: $primitive | ${primitive.toLogString()}")
                    oos.writeByte(255) // "other", read back as a string
                    oos.writeUTF(primitive.toLogString())
                }
            }
        }
    }

    companion object {
        /**
         * The record of the first row of [rows]: every column of [columns] with the time of the
         * event that changed it (or of [source]). A table-level event makes it an INSERT.
         */
        @JvmStatic
        fun fromRows(
            rows: app.db.jdbc.DbRowSet,
            columns: List<app.sync.schema.TableColumnMapping>,
            source: app.event.ContextScopeEvent,
            tableEvent: app.event.ContextScopeEvent?,
            events: List<app.event.ContextScopeEvent>,
            hasCreate: Boolean,
            table: String
        ): RecordData? {
            // Only the first row is used, and an empty row set gives null.
            val row = rows.firstOrNull() ?: return null
            // If several events share a nodeId, the later one in the list wins.
            val times = events.associateBy { it.nodeId }
            val values = LinkedHashMap<String, RecordValue>()
            // Column i's value is taken by position, so columns must follow the row set's column
            // order.
            columns.forEachIndexed { i, column ->
                val event = times[column.globalId] ?: tableEvent ?: source
                values[column.column] = RecordValue(row.getValue(i), event.time, event.modifier)
            }
            // The record's created time is the source event time, while each value carries the
            // time of its chosen event. A column with its own event at 7 gets time 7 even when the
            // source is at 5.
            val record = RecordData(if (hasCreate) ChangeType.INSERT else ChangeType.UPDATE, source.time, values)
            record.rowId = source.rowId
            record.modifier = source.modifier
            record.setTable(table)
            record.setTimestamp(source.time)
            return record
        }

        @JvmStatic
        fun read(stream: DataInputStream): RecordData = Reader.read(stream)

        /**
         * Built once when the companion loads, so its created time is that moment. Its mutable
         * values map is shared wherever EMPTY is used.
         */
        @JvmField
        val EMPTY = RecordData(ChangeType.INSERT, System.currentTimeMillis(), mutableMapOf())

        @JvmStatic
        fun mergeValue(x: RecordData, y: RecordData, key: String) {
            // Nothing changes when either record lacks the key.
            val xv = x.values[key] ?: return
            val yv = y.values[key] ?: return
            if (xv.value != yv.value) { // if the values were different we persist the new one
                xv.value = yv.value
                // Equal values keep their old time and modifier, so merging the same value again
                // leaves it untouched. A differing value gets a new time and modifier 0.
                xv.updated = (System.nanoTime() + Clock.offset) / 1000
                xv.modifier = 0
            }
        }
    }

    /**
     * Rebuilds records from write's binary form, reading fields in exactly the order write emits
     * them.
     */
    class Reader : Deserializable {
        companion object {
            @JvmStatic
            fun read(stream: DataInputStream): RecordData {
                val created = stream.readLong()
                val version = stream.readLong()
                // An ordinal outside ChangeType's range throws instead of picking a wrong action.
                val actionIndex = stream.readByte().toInt()
                val action = ChangeType.values().getOrNull(actionIndex)
                    ?: throw IOException("Invalid action: $actionIndex")
                val label = stream.readUTF().ifEmpty { null }
                val numValues = stream.readInt()
                // A negative count throws, and zero gives a record with no values.
                if (numValues < 0) {
                    throw IOException("Invalid value count: $numValues")
                }
                val values = mutableMapOf<String, RecordValue>()
                for (i in 0 until numValues) {
                    val key = stream.readUTF()
                    val updated = stream.readLong()
                    // readByte reads tag 255 as -1, which lands in else along with any unknown
                    // tag. Both cases expect a UTF string next.
                    val value = when (stream.readByte().toInt()) {
                        0 -> null
                        1 -> stream.readByte()
                        2 -> stream.readShort()
                        3 -> stream.readInt()
                        4 -> stream.readLong()
                        5 -> stream.readDouble()
                        6 -> stream.readFloat()
                        7 -> stream.readBoolean()
                        8 -> {
                            val arrayLength = stream.readInt()
                            readBytes(stream, arrayLength)
                        }
                        9 -> Date(stream.readLong())
                        10 -> stream.readUTF()
                        // any other type (written as 255) is read back as a string
                        else -> stream.readUTF()
                    }
                    // Every value read here gets modifier 4, whatever it had when written. rowId,
                    // deletedAt, modifier and remoteId keep their defaults.
                    values[key] = RecordValue(value, updated, 4)
                }
                // A written null version comes back as 0, and an empty label comes back as null.
                return RecordData(action, created, values).also { it.label = label; it.version = version }
            }

            /**
             * Reads in chunks of at most 8192 bytes, so a large declared length uses memory only
             * as data arrives. A length of 20000 takes reads of up to 8192, 8192 and 3616 bytes,
             * and 0 returns an empty array.
             */
            private fun readBytes(stream: DataInputStream, length: Int): ByteArray {
                if (length < 0) {
                    throw IOException("Invalid array length: $length")
                }
                val out = ByteArrayOutputStream(minOf(length, 8192))
                val buffer = ByteArray(minOf(length, 8192))
                var remaining = length
                while (remaining > 0) {
                    val n = stream.read(buffer, 0, minOf(remaining, buffer.size))
                    // If the stream ends before length bytes, this throws EOFException rather than
                    // returning a short array.
                    if (n < 0) {
                        throw EOFException()
                    }
                    out.write(buffer, 0, n)
                    remaining -= n
                }
                return out.toByteArray()
            }
        }
    }
}
