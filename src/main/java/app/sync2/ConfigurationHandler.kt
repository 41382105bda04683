/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kind 0 sets up a Ktor HTTP
 * client with gzip content encoding, WebSockets and cookies. Kind 2 reports an exception and shows
 * its message in a long toast, which must run on a thread with a Looper. The target must match the
 * kind, a WSClient for 0 and a View for 2, or the cast throws ClassCastException. Every other kind
 * throws IllegalArgumentException.
 */
package app.sync2

import android.view.View
import android.widget.Toast
import app.crash.CrashReporter
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder

class ConfigurationHandler(val target: Any?, val kind: Int): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = value as HttpClientConfig<*>
                // Install gzip content encoding support
                value.ContentEncoding {
                    gzip()
                }

                // Install the WebSockets plugin for WebSocket support
                value.install(WebSockets)

                // Install HTTP cookie support for session management
                value.install(HttpCookies) {
                    // Cookies are read from and stored in the target WSClient's own cookie
                    // storage.
                    storage = (target as WSClient).cookieStorage
                }
            }
            2 -> {
                val value = value as Exception
                CrashReporter.instance().report(value)
                val target = target as View
                Toast.makeText(target.context, value.message, Toast.LENGTH_LONG).show()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
