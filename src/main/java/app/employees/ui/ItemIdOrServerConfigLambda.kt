package app.employees.ui

import io.ktor.network.sockets.SocketOptions
import io.ktor.network.sockets.UDPSocketBuilder
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.EmbeddedServerKt

// Several single-argument lambdas sharing one class; the variant picks which one runs.
class ItemIdOrServerConfigLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // Any variant other than 0 and 1 falls through to the engine configuration call.
        return when (variant) {
            // Same id as UserProgramHeaderItem.itemIdCode, so both keys stay in step.
            0 -> (obj as UserProgramHeaderItem).userIdProgram.id
            1 -> UDPSocketBuilder.a(obj as SocketOptions.UDPSocketOptions)
            else -> EmbeddedServerKt.d(obj as ApplicationEngine.Configuration)
        }
    }

}
