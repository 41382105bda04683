package pos.ui

import io.ktor.http.auth.HttpAuthHeader
import io.ktor.server.auth.UnauthorizedResponse
import io.ktor.server.engine.internal.AutoReloadUtilsKt
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketDeflateExtension
import app.builtins.wrapIfNotNullable
import app.cache.CacheSupport
import app.crash.CrashReporter
import app.serialization.KClassSerializer
import app.serialization.find
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

/**
 * i selects the branch, and each branch casts its argument, throwing ClassCastException on a
 * mismatch.
 */
class MultiDispatchFunction(private val i: Int) : (Any) -> Any? {


    override fun invoke(invoke: Any): Any? {
        return when (i) {
            0 -> {
                val it = invoke as Exception
                CrashReporter.instance().report(it)
                // The exception is reported and swallowed, and the caller gets Unit.
                return Unit
            }
            1 -> {
                UnauthorizedResponse.a(invoke as HttpAuthHeader)
            }
            2 -> {
                WebSocketDeflateExtension.Config.c(invoke as Frame)
            }
            3 -> {
                val kc = invoke as KClass<*>
                // A registered serializer wins. Otherwise only cacheable classes get a new
                // KClassSerializer.
                var serializerByKClassImpl = find(kc)
                if (serializerByKClassImpl == null) {
                    if (CacheSupport.isCacheable(kc)) {
                        serializerByKClassImpl = KClassSerializer(kc)
                    } else {
                        serializerByKClassImpl = null
                    }
                }
                // Null is returned when no serializer applies.
                if (serializerByKClassImpl != null)
                    `wrapIfNotNullable`(serializerByKClassImpl)
                else null
            }
            else -> {
                AutoReloadUtilsKt.c(invoke as KFunction<*>)
            }
        }
    }
}
