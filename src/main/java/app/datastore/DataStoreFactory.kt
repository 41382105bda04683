/*
 * Builds a Preferences DataStore with no migrations and the caller's corruption handler, running
 * on an IO-dispatcher scope, then returns it wrapped in DataStoreWrapper twice.
 */
package app.datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

object DataStoreFactory {

    fun create(
        corruptionHandler: e0.b_2<Preferences>,
        produceFile: () -> File
    ): DataStoreWrapper {
        val migrations = emptyList<DataMigration<Preferences>>()
        // SupervisorJob keeps one failed child coroutine from cancelling the whole store scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val storage = f0.f_2(K8.n_2.a, h0.e_2(produceFile))

        val inner = DataStoreWrapper(DataStoreImpl(storage,
            listOf(d0.f_2(migrations, null)),
            corruptionHandler,
            scope
        ))
        // With two wrapper layers, each update sets the flag once in each layer.
        return DataStoreWrapper(inner)
    }
}
