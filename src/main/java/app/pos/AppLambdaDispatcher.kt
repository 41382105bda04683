/*
 * Serves as one function object for several small callbacks, with kind picking the behaviour:
 * turning on gzip in a content-encoding config, reading an inventory item's state, reporting an
 * exception, or checking for an RFID reader.
 */
package app.pos

import app.crash.CrashReporter
import io.ktor.client.plugins.compression.ContentEncodingConfig
import mk.ebar.management.data.model.InventoryCounterItem
import mk.ebar.management.rfid.reader.AndroidRfidReader

class AppLambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(obj: Any?): Any? {
        return when (this.kind) {
            0 -> {
                (obj as ContentEncodingConfig).gzip()
                Unit
            }
            1 -> (obj as InventoryCounterItem?)?.state
            2 -> {
                CrashReporter.getInstance().recordException(obj as Exception)
                Unit
            }
            else -> obj is AndroidRfidReader
        }
    }
}
