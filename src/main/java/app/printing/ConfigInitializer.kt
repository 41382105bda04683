package app.printing

import app.serialization.KClassChecks

import io.ktor.server.auth.SessionAuthKt
import io.ktor.server.auth.SessionAuthenticationProvider
import io.ktor.server.engine.ApplicationEnvironmentBuilder
import io.ktor.server.engine.internal.AutoReloadUtilsKt
import io.ktor.websocket.WebSocketDeflateExtension

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull

import kotlin.reflect.KClass
import kotlin.reflect.KFunction

import org.slf4j.LoggerFactory

/**
 * Kind picks the step; p1 must have the type that branch casts to.
 */
class ConfigInitializer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as ApplicationEnvironmentBuilder).log = LoggerFactory.getLogger("ktor.application")
            Unit
        }
        1 -> SessionAuthKt.a(p1 as SessionAuthenticationProvider.Config<*>)
        2 -> WebSocketDeflateExtension.Config.a(p1 as List<*>)
        3 -> {
            p1 as KClass<*>
            // Kind 3: the class's own serializer wins; failing that, interfaces get a polymorphic
            // serializer and anything else yields null.
            p1.serializerOrNull() ?: (if (KClassChecks.isInterface(p1)) PolymorphicSerializer(p1) else null)
        }
        else -> AutoReloadUtilsKt.b(p1 as KFunction<*>)
    }
}
