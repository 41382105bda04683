/*
 * Reads and writes RecordData as a compact JSON object through Gson, and acts both as the type
 * adapter and as the factory that supplies it. Header fields use short names: t for created, u for
 * version, a for the action ordinal and s for the label. Every other name is a column, written as
 * a plain scalar or, when its update time is known, as a [value, time] pair. The writer leaves out
 * defaults that the reader restores: a missing a means INSERT, and a missing u means null.
 */
package app.sync2

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import app.query.graph.ChangeType
import java.io.IOException

class RecordDataAdapter : TypeAdapter<RecordData>(), TypeAdapterFactory {
    /**
     * Serves only the exact RecordData class; subclasses and other types get null, so Gson looks
     * elsewhere.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        if (type.rawType == RecordData::class.java) this as TypeAdapter<T> else null

    /**
     * A JSON null or any other non-object value is skipped and yields null.
     */
    override fun read(reader: JsonReader?): RecordData? {
        reader ?: return null
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }
        reader.beginObject()
        var created = 0L
        var label: String? = null
        var version: Long? = null
        // INSERT is the default because write omits a for INSERT records.
        var action: ChangeType = ChangeType.INSERT
        val values = mutableMapOf<String, RecordValue>()
        while (reader.hasNext()) {
            // A name seen twice keeps its last value.
            when (val name = reader.nextName()) {
                "t" -> created = reader.nextLong()
                "u" -> version = reader.nextLong()
                "a" -> {
                    // An out-of-range ordinal throws IOException.
                    val actionIndex = reader.nextInt()
                    action = ChangeType.values().getOrNull(actionIndex)
                        ?: throw IOException("Invalid action: $actionIndex")
                }
                "s" -> label = reader.nextString()
                else -> {
                    // either a plain value or an array of the value and its optional updated time
                    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray()
                        val value = reader.readValue()
                        // ["x", 17] gives value x with updated 17, and a one-element ["x"] gives
                        // updated null.
                        val updated = if (reader.hasNext()) reader.nextLong() else null
                        val v = name to RecordValue(
                            updated = updated,
                            modifier = 4,
                            value = value,
                        )
                        values += v
                        reader.endArray()
                    } else {
                        // A plain scalar has no update time and gets modifier 6, unlike the array
                        // form's 4.
                        values += name to RecordValue(
                            updated = null,
                            modifier = 6,
                            value = reader.readValue(),
                        )
                    }
                }
            }
        }
        reader.endObject()
        return RecordData(
            action = action,
            created = created,
            values = values
        ).also { it.label = label; it.version = version }
    }

    /**
     * A null writer does nothing, and a null record is written as JSON null.
     */
    override fun write(writer: JsonWriter?, value: RecordData?) {
        writer ?: return
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // created is always written. version, action and label are written only when they differ
        // from what read assumes when they are absent.
        writer.name("t").value(value.created)
        value.version?.let { writer.name("u").value(it) }
        if (value.action != ChangeType.INSERT) {
            writer.name("a").value(value.action.ordinal)
        }
        value.label?.let { writer.name("s").value(it) }
        // Value modifiers and the transient fields are not written, so read sets the modifiers
        // again from the form each value was written in.
        for ((key, recordValue) in value.values) {
            writer.name(key)
            // the value and its updated time are written as an array only when the time is known
            recordValue.updated?.let {
                writer.beginArray()
                writer.writeValue(recordValue)
                writer.value(it)
                writer.endArray()
            } ?: writer.writeValue(recordValue)
        }
        writer.endObject()
    }
}
