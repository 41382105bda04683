package mk.ebar.management.data

import java.util.Locale

/**
 * The app's language: the locale it shows and the supported language the data is translated to.
 * App.locale and App.currentLanguage are this state; the data layer reads it here, apart from App.
 */
object AppLocale {
    val supportedLanguages = listOf("en", "mk")

    var locale: Locale = Locale.getDefault()

    // Language of the current locale if supported, otherwise the first supported language
    val currentLanguage: String
        get() = locale.language.takeIf { it.lowercase(Locale.ROOT) in supportedLanguages } ?: supportedLanguages.first()
}
