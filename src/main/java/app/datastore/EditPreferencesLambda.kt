/*
 * Runs an edit block on a mutable copy of the given preferences and returns that copy.
 */
package app.datastore

class EditPreferencesLambda(private val block: suspend (MutablePreferences) -> Unit) {

    suspend fun invoke(preferences: Preferences): Preferences {
        val transform = MutablePreferences(preferences.asMap().toMutableMap(), false)

        block(transform)

        return transform
    }
}
