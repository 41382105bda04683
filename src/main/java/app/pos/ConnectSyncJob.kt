/*
 * Opens the sync connection: a custom endpoint with a non-blank token connects with no scopes,
 * while anything else connects to the default endpoint with the manage and sessions scopes plus
 * every non-lazy scope.
 */
package app.pos

import app.deviceid.RalveNorManager

class ConnectSyncJob(private val url: String?, private val client: RalveNorManager, private val token: String?) {

    suspend fun run() {
        // A url equal to the default endpoint counts as no url, so it takes the scoped default
        // branch.
        val option = if (url == "wss://api.sync-service.example/sync") null else url

        if (option != null && token != null && !token.isBlank()) {
            client.connect(option, token, emptyList())
        } else {
            // Default endpoint: session scopes plus every scope that is not loaded lazily
            val context = client.syncSetup.getContext("restaurant")
            val topScopes = context.scopes.filter { it.lazyBy.isEmpty() }
            // distinct drops scopes listed both by name and as non-lazy, keeping first-seen order.
            client.connect("wss://api.sync-service.example/sync", "00000000-0000-M000-N000-000000000000",
                arrayOf("manage", "sessions").map { context.findScope(it) }
                    .plus(topScopes)
                    .distinct())
        }
    }
}
