/*
 * Stores a named, timestamped POS event whose value is kept as JSON text. The two getters decode
 * that text back as a number or as a string. The index over name, time and posId serves the DAO's
 * newest-event lookups.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import mk.ebar.management.api.model.gson
import app.util2.AppUtils

@Entity(
    indices = arrayOf(Index(name = "idx_PosEvent_posId_time", value = ["name","time", "posId"]))
)
data class PosEvent(
        @PrimaryKey override var id: Long = AppUtils.nextId(),
        val posId: Long,
        val time: Long = AppUtils.nowMillis(),
        val device: String,
        val name: String,
        val content: String
): BaseIdModel() {
    val contentAsDouble
        get(): Double? {
            var result: Double? = null
            // Empty content, and anything Gson cannot parse as a number, both give null because
            // the exception is swallowed.
            if (content.isNotEmpty()) {
                try {
                    result = gson.fromJson(content, Double::class.java)
                } catch (e: Exception) {
                }
            }
            return result
        }
    val stringContent
        get(): String? {
            // Decodes only when the text, after leading whitespace, opens with a double quote, so
            // it is a JSON string; any other content gives null.
            return if (content.isNotEmpty() && content.trimStart().startsWith("\"")) {
                gson.fromJson(content, String::class.java)
            } else null
        }
}
