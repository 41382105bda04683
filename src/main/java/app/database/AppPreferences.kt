/*
 * Wraps the app's private "app" SharedPreferences and resolves the app locale once per instance.
 * Building an instance also makes sure a device UUID is stored, so later reads through
 * getDeviceUuid or deviceUuid normally find one instead of throwing.
 */
package app.database

import android.content.Context
import android.content.SharedPreferences
import app.util2.AppUtils
import java.util.Locale
import java.util.UUID

class AppPreferences {
    val locale: Locale
    val preferences: SharedPreferences

    constructor(context: Context) {
        locale = AppUtils.getAppLocale(context)
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        val deviceId: String? = preferences.getString("deviceUUID", null)
        // A blank stored id counts as missing and is replaced with a fresh random UUID.
        if (deviceId == null || deviceId.isBlank()) {
            preferences.edit()
                .putString("deviceUUID", UUID.randomUUID().toString()).apply()
        }
    }

    fun getCookie(): String? =
        preferences.getString("cookie", null)
    /**
     * JvmName gives this getter a JVM name that does not clash with getCookie(); deviceUuid does
     * the same with getDeviceUuid().
     */
    val cookie: String? @JvmName("cookieValue") get() = getCookie()

    /** The signed-in user's id as the backup upload names it; null when nobody is signed in. */
    fun getToken(): String? = preferences.getLong("loggedInUser", 0L).takeIf { it != 0L }?.toString()

    fun getDeviceUuid(): String =
        preferences.getString("deviceUUID", null)
            ?: throw Exception("No device UUID")
    val deviceUuid: String @JvmName("deviceUuidValue") get() = getDeviceUuid()

    /** The preferences under the names the callers use. */
    val prefs: SharedPreferences get() = preferences

    fun getPref(): SharedPreferences = preferences
}
