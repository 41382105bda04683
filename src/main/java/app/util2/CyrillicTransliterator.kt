/*
 * Converts Latin keyboard text to Cyrillic one character at a time using LatinTransliterator's
 * table, and keeps the case of uppercase letters by looking up their lowercase form.
 */
package app.util2

object CyrillicTransliterator {

    @JvmStatic
    fun toCyrillic(text: String, strict: Boolean): String {
        return text.map { char ->
            // 1. exact match
            LatinTransliterator.latinToCyrillicMap[char]

                // 2. fallback to lowercase match
                ?: LatinTransliterator.latinToCyrillicMap[char.lowercaseChar()]
                    ?.uppercaseChar()

                // 3. no match → strict / non-strict behavior
                ?: when {
                    // In strict mode, an unmapped character outside allowedChars becomes '-'. For
                    // example, 'Q' maps through 'q' to 'Љ', digits stay as they are, and a space
                    // becomes '-'.
                    strict && char !in LatinTransliterator.allowedChars -> '-'
                    else -> char
                }
        }.joinToString("")
    }
}
