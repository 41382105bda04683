package mk.ebar.management

import app.network.ApiClient2
import app.receipt3.AppViewModelFactory
import app.util2.AppUtils
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import mk.ebar.management.data.AppLocale
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference
import java.util.Locale

class App : Application() {
    companion object {
        var appContextRef: WeakReference<Context>? = null
            private set

        lateinit var viewModelFactory: AppViewModelFactory
            private set

        @JvmField
        val supportedLanguages: List<String> = AppLocale.supportedLanguages

        fun getSupportedLanguages(): List<String> = supportedLanguages

        // The same list under the names some Java callers read it by.
        @JvmField
        val strings: List<String> = supportedLanguages

        @JvmField
        val names: List<String> = supportedLanguages

        /**
         * The data layer's AppLocale: set once at start; later system locale changes are seen
         * only if this is reassigned.
         */
        var currentLocale: Locale
            get() = AppLocale.locale
            set(value) {
                AppLocale.locale = value
            }

        var locale: Locale
            get() = currentLocale
            set(value) {
                currentLocale = value
            }

        val currentLanguage: String get() = AppHelper.getCurrentLanguage()

        val context: Context get() = AppHelper.getAppContext()

        @get:JvmName("appContextValue")
        val appContext: Context get() = AppHelper.getAppContext()

        val instance: Context get() = AppHelper.getAppContext()

        // The app context with the app's locale applied, for strings in the chosen language.
        val localeContext: Context
            get() = AppHelper.getAppContext().let {
                it.createConfigurationContext(Configuration(it.resources.configuration).apply { setLocale(currentLocale) })
            }

        @JvmStatic
        fun getAppContext(): Context = AppHelper.getAppContext()
    }

    override fun onCreate() {
        super.onCreate()
        // Must be stored before the factory is built, because getAppContext reads this reference
        // and throws when it is absent.
        appContextRef = WeakReference(applicationContext)
        viewModelFactory = AppViewModelFactory(AppHelper.getAppContext())
        // Any failure while configuring Picasso is only printed, so startup continues without it.
        try {
            val builder = Picasso.Builder(this)
            val downloader = OkHttp3Downloader(ApiClient2.httpClient.value)
            // A second downloader is refused; the exception is caught below.
            builder.downloader(downloader)
            builder.loggingEnabled(true)
            Picasso.setSingletonInstance(builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val collectionEnabled: Boolean = true
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(collectionEnabled)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(collectionEnabled)
        Firebase.performance.setPerformanceCollectionEnabled(true)

        // Runs off the main thread; failures are swallowed so they never stop startup.
        AppUtils.launchOnIoNamed("providerInstaller") {
            try {
                ProviderInstaller.installIfNeeded(this@App)
            } catch (e: Exception) { // failures are ignored
            }
        }
    }

    /** The companion's factory and context under the name the Java callers use. */
    object AppCompanion {
        @JvmStatic
        fun getViewModelFactory(): AppViewModelFactory = viewModelFactory

        @JvmStatic
        fun getAppContext(): Context = AppHelper.getAppContext()
    }

    object AppHelper {

        @JvmStatic
        fun getAppContext(): Context =
            appContextRef?.get() ?: throw Exception("No App-Context. Probably the app has been accidentally stopped.")

        // Language of the current locale if supported, otherwise the first supported language
        @JvmStatic
        fun getCurrentLanguage(): String = AppLocale.currentLanguage

        @JvmStatic
        fun getViewModelFactory(): AppViewModelFactory = viewModelFactory
    }
}
