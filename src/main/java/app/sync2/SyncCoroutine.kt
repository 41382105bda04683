package app.sync2

import app.query.graph.SyncScopeSubscription
import io.ralvenor.net.WSSyncClient

/**
 * Passes the subscription request straight to client.p.
 */
suspend fun syncCoroutine(client: WSSyncClient, request: SyncScopeSubscription) {
    client.p(request)
}
