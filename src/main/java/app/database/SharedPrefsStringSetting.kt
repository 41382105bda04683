/*
 * Supplies the read step for ErrorEvent as a nullable string via getString, so an absent key
 * yields defaultValue.
 */
package app.database

import android.content.SharedPreferences

internal class SharedPrefsStringSetting(pref: SharedPreferences, key: String, defaultValue: String?) : ErrorEvent<String?>(pref, key, defaultValue) {
    override fun readValue(preferences: SharedPreferences, key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }
}
