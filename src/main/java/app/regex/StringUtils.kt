package app.regex

/** Text comparisons under the name the callers use; each hands on to kotlin.text. */
object StringUtils {
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean =
        text.startsWith(prefix, ignoreCase)

    @JvmStatic fun equals(text: String?, other: String?, ignoreCase: Boolean): Boolean =
        text.equals(other, ignoreCase)
}
