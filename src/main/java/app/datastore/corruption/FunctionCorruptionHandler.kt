/*
 * Wraps a plain function as a c_2 corruption handler that passes each corruption straight to it.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import d0.c_2

class FunctionCorruptionHandler<T>(
    private val handler: (CorruptionException) -> T
) : c_2<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T {
        return handler(ex)
    }
}
