package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer and product searches compare a Latin query with Cyrillic names through these maps. */
@RunWith(RobolectricTestRunner::class)
class TransliteratorTest {

    @Test
    fun searchQueryIsLowerCasedLatin() {
        assertEquals("sopska salata", LatinTransliterator.toLatin("Шопска САЛАТА"))
        // cached under the lower-cased key: another case gives the same answer
        assertEquals("sopska salata", LatinTransliterator.toLatin("шопска салата"))
    }

    @Test
    fun keyboardLatinBecomesCyrillicAndStrictModeMarksTheRest() {
        assertEquals("Шопска", CyrillicTransliterator.toCyrillic("{opska", false).replaceFirstChar { it.uppercaseChar() })
        assertEquals("Ќ", CyrillicTransliterator.toCyrillic("\"", true))
        assertEquals("кафе-2", CyrillicTransliterator.toCyrillic("kafe#2", true))
        assertEquals("кафе#2", CyrillicTransliterator.toCyrillic("kafe#2", false))
    }
}
