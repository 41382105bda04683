/*
 * Forwards reads to the wrapped store unchanged, and on each update sets a flag on the transform's
 * result before the wrapped store writes it.
 */
package app.datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class DataStoreWrapper(val delegate: DataStore<Preferences>) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            // The transform must return a MutablePreferences; any other Preferences makes the cast
            // throw ClassCastException.
            val result = transform(it)
            (result as MutablePreferences).b.a.set(true)
            result
        }
    }
}
