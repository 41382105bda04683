package app.text

/** The string joins of the log messages: the parts appended in order, as Java's concatenation reads them. */
object Joiner {
    /** Appends [value] and [suffix] to [builder] and returns its text. */
    @JvmStatic
    fun join(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun builderOf(vararg parts: Any?): String = parts.joinToString("")
}
