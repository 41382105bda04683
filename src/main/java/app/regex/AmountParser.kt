package app.regex

/** Reads typed amounts; every member answers null for text that is not a number. */
object AmountParser {
    @JvmStatic fun parse(text: String): Double? = text.toDoubleOrNull()
    @JvmStatic fun parseAmount(text: String): Double? = text.toDoubleOrNull()
    @JvmStatic fun parseDouble(text: String): Double? = text.toDoubleOrNull()
    @JvmStatic fun parseDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
    @JvmStatic fun toDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
    @JvmStatic fun toFloatOrNull(text: String): Float? = text.toFloatOrNull()
}
