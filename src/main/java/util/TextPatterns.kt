package util

/** Regular expressions the SQL helpers split with. */
object TextPatterns {
    @JvmField
    val patternSpace = Regex("\\s+")
}
