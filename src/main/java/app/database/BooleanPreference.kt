/*
 * Reads a stored Boolean through ErrorEvent's read hook, falling back to the given default or,
 * when that default is null, false.
 */
package app.database

import android.content.SharedPreferences

class BooleanPreference(preferences: SharedPreferences, key: String, value: Boolean?) :
    ErrorEvent<Boolean?>(preferences, key, value) {
    override fun read(sharedPreferences: SharedPreferences, key: String, value: Boolean?): Boolean? {
        return sharedPreferences.getBoolean(key, value ?: false)
    }
}
