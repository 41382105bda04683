package app.printing

import io.ktor.server.engine.ApplicationEnvironmentBuilder

import org.slf4j.LoggerFactory

/**
 * Kind 0 gives the server environment its logger; other kinds return Unit.
 */
class ConfigInitializer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as ApplicationEnvironmentBuilder).log = LoggerFactory.getLogger("ktor.application")
            Unit
        }
        else -> Unit
    }
}
