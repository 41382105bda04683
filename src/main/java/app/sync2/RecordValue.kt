package app.sync2

import java.io.Serializable

/**
 * Serialized under the short keys v, t and m. updated may be null and modifier defaults to zero.
 */
data class RecordValue(
    @v4.b_2("v")
    var value: Any?,
    @v4.b_2("t")
    var updated: Long? = null,
    @v4.b_2("m")
    var modifier: Long = 0L
) : Serializable
