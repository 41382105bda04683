package app.network

import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import mk.ebar.management.App
import mk.ebar.management.R
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend client: one OkHttpClient that keeps the cookies it is sent (the session among them)
 * in cookieManager, and the Retrofit ApiService on it. The base URL is R.string.defaultBaseUrl,
 * unless the system property backend.url points it elsewhere.
 */
object ApiClient2 {
    val cookieManager = CookieManager(null, CookiePolicy.ACCEPT_ALL)

    val httpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookies.forEach { cookie ->
                    HttpCookie.parse(cookie.toString()).forEach { cookieManager.cookieStore.add(url.toUri(), it) }
                }
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> =
                cookieManager.cookieStore.get(url.toUri()).mapNotNull { Cookie.parse(url, it.toString()) }
        }).build()
    }

    val okHttpClient: OkHttpClient get() = httpClient.value

    /** The client that probes POS terminals on the local network (GET /device): each serves its own self-signed key. */
    val apiClient: OkHttpClient by lazy {
        val anyPosKey = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
        }
        val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(anyPosKey), null) }
        httpClient.value.newBuilder().sslSocketFactory(tls.socketFactory, anyPosKey).hostnameVerifier { _, _ -> true }.build()
    }

    val baseUrl: String
        get() = System.getProperty("backend.url")
            ?: App.AppHelper.getAppContext().getString(R.string.defaultBaseUrl)

    @get:JvmName("serviceValue")
    private val service by lazy { create() }

    @get:JvmName("instanceRef")
    val instance: ApiService get() = service

    @JvmStatic
    fun create(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    @JvmStatic
    fun getInstance(): ApiService = service

    @JvmStatic
    fun instance(): ApiService = service

    @JvmStatic
    fun getService(): ApiService = service

    @JvmStatic
    fun getClient(): ApiService = service

    @JvmStatic
    fun getApi(): ApiService = service
}
