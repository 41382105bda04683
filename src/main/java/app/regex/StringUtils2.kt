package app.regex

/** Text helpers under the name the callers use; each hands on to kotlin.text. */
object StringUtils2 {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
    @JvmStatic fun padStart(text: String, length: Int, padChar: Char): String = text.padStart(length, padChar)

    /** [text] padded with spaces or cut to exactly [width] characters. */
    @JvmStatic fun fitToWidth(width: Int, text: String): String = text.padEnd(width).take(width)

    @JvmStatic fun split(text: CharSequence, delimiter: String): List<String> = text.split(delimiter)

    /** A limit of 0 splits at every delimiter; mask is unused. */
    @JvmStatic fun split(text: CharSequence, delimiters: Array<out String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, limit = limit)
}
