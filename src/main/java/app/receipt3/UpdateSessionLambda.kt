/*
 * Refreshes the server session with the stored cookie and the Android release as device type. Any
 * failure, including a missing cookie, is reported and never rethrown.
 */
package app.receipt3

import android.os.Build
import app.network.ApiClient2
import app.crash.CrashReporter

class UpdateSessionLambda(private val owner: PrefsViewModel) {
    suspend operator fun invoke() {
        try {
            val cookies = owner.prefs.getCookie() ?: throw Exception("No cookies to updateSession")
            val deviceType = "Android ${Build.VERSION.RELEASE}"
            ApiClient2.getInstance().updateSession(cookies, 1930, deviceType).execute()
        } catch (e: Exception) {
            CrashReporter.instance().report(e)
        }
    }
}
