/*
 * Converts single JSON scalars to and from Kotlin values for the record adapter. Arrays, objects
 * and nulls read as null, and non-scalar values are written as JSON null.
 */
package app.sync2

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.regex.toAmount
import app.regex.toInt

fun JsonReader.readValue(): Any? {
    return when (peek()) {
        // A number with a dot, such as 12.5, goes to toAmount, while 12 goes to toInt.
        JsonToken.NUMBER -> nextString().let { if (it.contains(".")) it.toAmount() else it.toInt() }
        JsonToken.STRING -> nextString()
        JsonToken.BOOLEAN -> nextBoolean()
        else -> null.also { skipValue() }
    }
}

fun JsonWriter.writeValue(value: RecordValue) {
    when (val primitive = value.value) {
        is Number -> value(primitive)
        is String -> value(primitive)
        is Boolean -> value(primitive)
        else -> nullValue()
    }
}
