package app.pos.ui

import androidx.lifecycle.LiveData
import io.ktor.client.HttpClientConfig
import io.ktor.network.sockets.SocketOptions
import io.ktor.network.sockets.TcpSocketBuilder

/**
 * The kind chosen at construction fixes which cast and call every invocation performs.
 */
class ConfigMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
         0 -> (p1 as LiveData<*>)
         1 -> HttpClientConfig.f(p1)
        else -> TcpSocketBuilder.a(p1 as SocketOptions.AcceptorOptions)
    }
}
