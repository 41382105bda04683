/*
 * Applies one of three configuration steps to the config it receives, with kind choosing the step
 * and target supplying its input: cookie storage for the HTTP cookies plugin, a certificate
 * options call, or a static content setup.
 */
package app.pos

import app.deviceid.RalveNorManager
import app.utf82.CertificateOptions
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.network.tls.certificates.v
import io.ktor.server.http.content.SPAConfig
import io.ktor.server.http.content.StaticContentConfig
import io.ktor.server.http.content.d

/**
 * The type of target depends on kind: RalveNorManager for 0, a String for 1, and SPAConfig
 * otherwise. A mismatch throws at the cast.
 */
class ConfigInstaller(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(config: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val cfg = config as HttpCookies.Config
                val lambda = this.target as RalveNorManager
                // The plugin's cookie storage becomes the manager's cookieStorage object.
                cfg.storage = lambda.cookieStorage
                Unit
            }

            1 -> {
                val callerRef = this.target as String
                val keyStoreOptions = config as CertificateOptions
                // Whatever v returns is passed back unchanged as the callback's result.
                v(callerRef, keyStoreOptions)
            }

            else -> {
                val spa = this.target as SPAConfig
                val cfg = config as StaticContentConfig
                spa.d(cfg)
            }
        }
    }
}
