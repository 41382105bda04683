package app.sync2

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

/**
 * Points the session's WebSocket request at its URL. The cloud's placeholder hosts (*.example)
 * are replaced by the setting "sync.cloudUrl" (a system property; by default the sync stand-in
 * on this machine, ws://127.0.0.1:9190/sync).
 */
class WebSocketUrlBlock(
    private val manager: WebSocketManager,
    private val session: WebSocketManager.Session,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.url(resolveSyncUrl(session.url))
    }

    companion object {
        const val CLOUD_URL_SETTING = "sync.cloudUrl"

        fun resolveSyncUrl(url: String): String {
            val host = url.substringAfter("://").substringBefore('/').substringBefore(':')
            return if (host.endsWith(".example")) System.getProperty(CLOUD_URL_SETTING, "ws://127.0.0.1:9190/sync") else url
        }
    }
}
