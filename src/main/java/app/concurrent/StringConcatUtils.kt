package app.concurrent

/** Joins the parts as Java's string concatenation does (null reads "null"). */
object StringConcatUtils {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
