package app.printer.discovery

import android.content.Context
import android.location.LocationManager
import kotlin.reflect.KType

/**
 * Returns a value chosen by kind. Any kind other than 0 needs a non-empty list whose first element
 * is a KType and returns its classifier.
 */
class SystemSupplier<T>(private val target: T, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> (target as ExternalRfidScanner).context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            else -> ((target as List<*>)[0] as KType).classifier
        }
    }
}
