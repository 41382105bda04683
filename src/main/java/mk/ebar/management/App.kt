package mk.ebar.management

import C3.i_2
import G3.F_2
import G3.L_2
import app.menu.editor.DocumentInfo
import app.network.ApiClient2
import app.receipt3.AppViewModelFactory
import app.startup.PrimaryValueFactory
import app.util2.AppUtils
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.y0_2
import com.google.firebase.perf.ktx.performance
import f5.q_2
import f5.r_2
import t2.k_2
import u8.y_2
import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference
import java.util.Locale

class App : Application() {
    companion object {
        var appContextRef: WeakReference<Context>? = null
            private set

        lateinit var viewModelFactory: AppViewModelFactory
            private set

        val primaryLazy = lazy(PrimaryValueFactory())

        val secondaryLazy = lazy(DocumentInfo(1))

        val supportedLanguages = listOf("en", "mk")

        /**
         * Set once when the companion initialises; later system locale changes are seen only if
         * this is reassigned.
         */
        var currentLocale: Locale = Locale.getDefault()
    }

    override fun onCreate() {
        super.onCreate()
        // Must be stored before the factory is built, because getAppContext reads this reference
        // and throws when it is absent.
        appContextRef = WeakReference(applicationContext)
        viewModelFactory = AppViewModelFactory(AppHelper.getAppContext())
        // Any failure while configuring r_2 is only printed, so startup continues without it.
        try {
            val builder = r_2.b_2(this)
            val downloader = q_2(ApiClient2.httpClient.value as y_2)
            // A second downloader is refused; the exception is caught below.
            if (builder.b != null) {
                throw IllegalStateException("Downloader already set.")
            }
            builder.b = downloader
            builder.f = true
            r_2.f(builder.a())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val firebase = g4.a_2.a
        val crashlyticsCore: F_2 = i_2.a().a
        val collectionEnabled: Boolean = true
        val arbiter: L_2 = crashlyticsCore.b
        // The flags and the stored preference are updated together under the arbiter's lock.
        synchronized(arbiter) {
            arbiter.f = false
            arbiter.g = collectionEnabled
            val editor = arbiter.a.edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            synchronized(arbiter.c) {
                // e records the last applied state, so d is signalled or replaced only when
                // arbiter.a() changes.
                if (arbiter.a()) {
                    if (!arbiter.e) {
                        arbiter.d.c(null)
                        arbiter.e = true
                    }
                } else if (arbiter.e) {
                    arbiter.d = k_2()
                    arbiter.e = false
                }
            }
        }
        val measurement: h1_2 = y3.a_2.a().a
        measurement.e(y0_2(measurement, collectionEnabled))
        firebase.performance.setPerformanceCollectionEnabled(true)

        // Runs off the main thread; failures are swallowed so they never stop startup.
        AppUtils.launchOnIoNamed("providerInstaller") {
            try {
                p2.a_2.a(this@App)
            } catch (e: Exception) { // failures are ignored
            }
        }
    }

    object AppHelper {

        @JvmStatic
        fun getAppContext(): Context =
            appContextRef?.get() ?: throw Exception("No App-Context. Probably the app has been accidentally stopped.")

        // Language of the current locale if supported, otherwise the first supported language
        @JvmStatic
        fun getCurrentLanguage(): String =
            currentLocale
                .language
                .takeIf {
                    // Example: a locale language of "fr" is unsupported, so "en" is returned.
                    it.lowercase(Locale.ROOT) in supportedLanguages
                } ?: supportedLanguages.first()

        @JvmStatic
        fun getViewModelFactory(): AppViewModelFactory = viewModelFactory
    }
}
