package app.pos

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A boolean preference as live data: it follows the preference while it is observed.
 */
class PreferenceLiveData(
    private val prefs: SharedPreferences,
    private val key: String,
    initial: Boolean,
) : LiveData<Boolean>(initial) {
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, changed ->
        if (changed == key) value = p.getBoolean(key, value ?: false)
    }

    override fun onActive() {
        value = prefs.getBoolean(key, value ?: false)
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
