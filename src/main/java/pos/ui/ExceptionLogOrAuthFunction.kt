package pos.ui

import app.crash.CrashReporter
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.server.auth.OAuthServerSettings

/**
 * Kind 0 reports an Exception and returns Unit. Any other kind expects an HttpRequestBuilder, and
 * a wrong argument type throws ClassCastException.
 */
class ExceptionLogOrAuthFunction(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                val it = arg as Exception
                CrashReporter.instance().report(it)
                Unit
            }

            else -> {
                OAuthServerSettings.OAuth2ServerSettings.b(arg as HttpRequestBuilder)
            }
        }
    }
}
