package app.util2

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The view models' string source: a Context in the app's language. */
typealias ReceiptModel = Context

/** Makes the Context that strings are read through, in the given configuration or language. */
object ServiceProvider {
    @JvmStatic fun getInstance(context: Context, config: Configuration): Context = context.createConfigurationContext(config)

    @JvmStatic fun getInstance(context: Context, locale: Locale): Context =
        getInstance(context, Configuration(context.resources.configuration).apply { setLocale(locale) })
}
