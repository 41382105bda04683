/*
 * Holds two character tables and a cached lookup. latinToCyrillicMap maps keys of a Latin keyboard
 * layout to Cyrillic letters and feeds allowedChars. cyrillicToLatinMap folds Cyrillic letters to
 * single Latin letters for toLatin.
 */
package app.util2

import android.util.LruCache
import java.util.Locale

object LatinTransliterator {

    /**
     * Keys are mostly lowercase, and CyrillicTransliterator derives capitals by lowercasing and
     * then uppercasing the result. Only '"' and '|' map straight to capitals, and several keys
     * share one letter, such as '`', '@' and '\\' for ж.
     */
    val latinToCyrillicMap: Map<Char, Char> = mapOf(
        // ===== Lower =====
        'a' to 'а',
        'b' to 'б',
        'v' to 'в',
        'g' to 'г',
        'd' to 'д',
        ']' to 'ѓ',
        'e' to 'е',
        '`' to 'ж',
        '@' to 'ж',
        'z' to 'з',
        'y' to 'ѕ',
        'i' to 'и',
        'j' to 'ј',
        'k' to 'к',
        'l' to 'л',
        'q' to 'љ',
        'm' to 'м',
        'n' to 'н',
        'w' to 'њ',
        'o' to 'о',
        'p' to 'п',
        'r' to 'р',
        's' to 'с',
        't' to 'т',
        '}' to 'ќ',
        'u' to 'у',
        'f' to 'ф',
        'h' to 'х',
        'c' to 'ц',
        '~' to 'ч',
        '^' to 'ч',
        ';' to 'ч',
        'x' to 'џ',
        '{' to 'ш',
        '[' to 'ш',
        '\'' to 'ќ',
        '\\' to '\u0436',

        // ===== UPPER =====
        '"' to 'Ќ',
        '|' to 'Ж',
    )


    val cyrillicToLatinMap: Map<Char, Char> = mapOf(
        '\u0430' to 'a',
        '\u0431' to 'b',
        '\u0432' to 'v',
        '\u0433' to 'g',
        '\u0434' to 'd',
        '\u0453' to 'g',
        '\u0435' to 'e',
        '\u0436' to 'z',
        '\u0437' to 'z',
        '\u0455' to 'd',
        '\u0438' to 'i',
        '\u0458' to 'j',
        '\u043a' to 'k',
        '\u043b' to 'l',
        '\u0459' to 'l',
        '\u043c' to 'm',
        '\u043d' to 'n',
        '\u045a' to 'n',
        '\u043e' to 'o',
        '\u043f' to 'p',
        '\u0440' to 'r',
        '\u0441' to 's',
        '\u0442' to 't',
        '\u045c' to 'k',
        '\u0443' to 'u',
        '\u0444' to 'f',
        '\u0445' to 'h',
        '\u0446' to 'c',
        '\u0447' to 'c',
        '\u045f' to 'd',
        '\u0448' to 's',
    )


    /**
     * With LruCache's default sizeOf of 1, the limit counts entries, so up to 10240 lowercased
     * strings are kept.
     */
    val latinCache = LruCache<String, String>(10 * 1024)

    val cyrillicCache = LruCache<String, String>(1024)



    /**
     * Holds the digits plus every Cyrillic value and its uppercase form, and strict
     * transliteration keeps only these when no mapping exists.
     */
    val allowedChars: Set<Char> = buildSet {
        "0123456789".forEach { add(it) }

        latinToCyrillicMap.values.forEach { ch ->
            add(ch)
            add(ch.uppercaseChar())
        }
    }

    // Lower-cases the text and maps Cyrillic letters to Latin ones; results are cached
    @JvmStatic
    fun toLatin(text: String): String {
        // Lowercasing before the cache lookup lets "ABC" and "abc" share one entry.
        val lower = text.lowercase(Locale.getDefault())
        val cached = latinCache.get(lower)
        if (cached == null) {
            // Unmapped characters, including Latin letters and punctuation, pass through
            // unchanged.
            val result = String(lower.map { char -> cyrillicToLatinMap[char] ?: char }.toCharArray())
            latinCache.put(lower, result)
            return result
        }
        return cached
    }
}
