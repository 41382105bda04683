/*
 * Base view model that only holds the AppPreferences instance for its subclasses.
 */
package app.receipt3

import androidx.lifecycle.ViewModel
import app.database.AppPreferences

@Suppress("unused")
open class PrefsViewModel(val prefs: AppPreferences): ViewModel() {
}
