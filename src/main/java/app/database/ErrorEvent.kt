package app.database

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A setting kept in SharedPreferences under one key, as LiveData: it holds the stored value (or the
 * default) while observed and follows every change written under that key. Subclasses read the
 * value with the getter of its type, overriding read or readValue.
 */
abstract class ErrorEvent<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : LiveData<T>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
        if (changedKey == key) {
            value = read(prefs, key, defaultValue)
        }
    }

    open fun read(sharedPreferences: SharedPreferences, key: String, value: T): T =
        readValue(sharedPreferences, key, value)

    open fun readValue(preferences: SharedPreferences, key: String, defaultValue: T): T =
        read(preferences, key, defaultValue)

    override fun onActive() {
        super.onActive()
        value = read(preferences, key, defaultValue)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
