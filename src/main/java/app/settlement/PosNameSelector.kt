package app.settlement

import io.ktor.server.routing.RoutingResolveTrace
import mk.ebar.management.data.model.Pos

class PosNameSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kind 0 expects a Pos and any other kind a List; a mismatched value throws
        // ClassCastException.
        return when (kind) {
            0 -> (value as Pos).localizedName

            else -> RoutingResolveTrace.a(value as List<*>)
        }
    }
}
