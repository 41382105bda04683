package app.printing

import java.net.Socket
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedTrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The sync client's trust: the platform's roots, and the self-signed certificate of each POS whose
 * sync URL (wss://address:port?...&cert_port=N) it connects to, had from that POS's plain port
 * (GET /cert) for that address before the TLS handshake.
 */
object PosCertificateTrust : X509ExtendedTrustManager() {
    private val platform: X509TrustManager by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /** The POSs' certificates by address. */
    private val posCertificates = ConcurrentHashMap<String, X509Certificate>()

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = platform.checkClientTrusted(chain, authType)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String, socket: Socket?) = checkClientTrusted(chain, authType)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String, engine: SSLEngine?) = checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = checkServerTrustedAt(null, chain, authType)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, socket: Socket?) =
        checkServerTrustedAt((socket as? SSLSocket)?.handshakeSession?.peerHost, chain, authType)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, engine: SSLEngine?) =
        checkServerTrustedAt(engine?.peerHost, chain, authType)

    /** A POS's certificate is trusted only from the address it was had for. */
    private fun checkServerTrustedAt(host: String?, chain: Array<X509Certificate>, authType: String) {
        if (host == null || chain.firstOrNull() != posCertificates[host]) platform.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers

    /** Fetches the POS's certificate when the request's URL names its plain port. */
    private val certificateFetcher = Interceptor { chain ->
        val url = chain.request().url
        url.queryParameter("cert_port")?.toIntOrNull()?.takeIf { url.isHttps }?.let { port ->
            posCertificates[url.host] = URL("http://${url.host}:$port/cert").openStream().use {
                CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate
            }
        }
        chain.proceed(chain.request())
    }

    /** The session's sync client (OkHttp) with this trust. */
    fun configure(builder: OkHttpClient.Builder) {
        val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(this@PosCertificateTrust), null) }
        builder.addInterceptor(certificateFetcher).sslSocketFactory(tls.socketFactory, this)
    }
}
