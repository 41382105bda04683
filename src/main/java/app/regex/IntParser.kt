package app.regex

/** Reads typed whole numbers; every member answers null for text that is not one. */
object IntParser {
    @JvmStatic fun parseLong(text: String): Long? = text.toLongOrNull()
    @JvmStatic fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
    @JvmStatic fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}
