package app.sync2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serialized under the short keys v, t and m. updated may be null and modifier defaults to zero.
 */
data class RecordValue(
    @SerializedName("v")
    var value: Any?,
    @SerializedName("t")
    var updated: Long? = null,
    @SerializedName("m")
    var modifier: Long = 0L
) : Serializable {
    /** The time of the value's last change (updated), as the time filters read it. */
    val time: Long? get() = updated

    companion object {
        @JvmStatic
        fun copyOf(value: RecordValue): RecordValue = value.copy()
    }
}

/** The value itself, as the record apply (CacheReader) reads it. */
fun RecordValue.getValue(): Any? = value
