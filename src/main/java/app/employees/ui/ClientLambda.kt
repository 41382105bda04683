package app.employees.ui

import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.EmbeddedServerKt
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

// Several single-argument lambdas sharing one class; the variant picks which one runs.
class ClientLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // Any variant above 3 falls through to the engine configuration call.
        return when (variant) {
            0 -> (obj as IdentificationUserIdProgram).id
            // Returns the first character as a string, or an empty string for empty input.
            1 -> (obj as String).firstOrNull()?.toString() ?: ""
            2 -> HttpClientJvmKt.a(obj as HttpClientConfig<*>)
            3 -> BuildersKt.b(obj as HttpRequestBuilder)
            else -> EmbeddedServerKt.a(obj as ApplicationEngine.Configuration)
        }
    }

}
