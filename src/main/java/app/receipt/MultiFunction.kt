package app.receipt

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.websocket.WebSocketExtensionHeader
import kotlin.reflect.KFunction

internal class MultiFunction(val argId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // argId picks the branch and fixes the type p1 must have. Any other type throws
        // ClassCastException.
        return when (argId) {
            0 -> {
                FirebaseCrashlytics.getInstance().recordException(p1 as Exception)
                Unit
            }
            1 -> WebSocketExtensionHeader.a(p1 as String)
            else -> io.ktor.server.engine.internal.a(p1 as KFunction<*>)
        }
    }
}
