package mk.ebar.management.data.model

import app.util2.ExpiringCache

val translationCache = ExpiringCache<String, String>()

/**
 * Unknown codes fall back to "en", e.g. "it" becomes "en", so the result is always a language
 * column of Translation.
 */
fun checkLang(lang: String) = if (isLanguageColumn(lang))lang else "en"

/**
 * This list must match the language columns of Translation.
 */
fun isLanguageColumn(lang: String) = lang == "en" || lang == "mk" || lang == "sq" || lang == "pl" || lang == "de" ||
        lang == "el" || lang == "nl" || lang == "tr" || lang == "es" || lang == "fr" || lang == "hu" || lang == "ro" || lang == "ja"
