package app.printer.discovery

import android.content.Context
import android.location.LocationManager
import io.ktor.server.cio.CIOApplicationRequest
import io.ktor.server.plugins.MutableOriginConnectionPoint
import kotlin.reflect.KType

/**
 * Returns a value chosen by kind. Any kind outside 0–2 needs a non-empty list whose first element
 * is a KType and returns its classifier.
 */
class SystemSupplier<T>(private val target: T, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> (target as ExternalRfidScanner).context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            1 -> CIOApplicationRequest.c(target as CIOApplicationRequest)
            2 -> MutableOriginConnectionPoint.k(target as MutableOriginConnectionPoint)
            else -> ((target as List<*>)[0] as KType).classifier
        }
    }
}
