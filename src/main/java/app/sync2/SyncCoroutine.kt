package app.sync2

import app.query.graph.SyncScopeSubscription
import io.ralvenor.net.WSSyncClient

/**
 * Passes the subscription request straight to client.subscribeScope.
 */
suspend fun syncCoroutine(client: WSSyncClient, request: SyncScopeSubscription) {
    client.subscribeScope(request)
}

/** A subscription's SUBSCRIBE_SYNC, queued on a client (ClientSyncListener). */
class SyncCoroutine(private val client: WSSyncClient, private val request: SyncScopeSubscription, private val completion: Any?) {
    suspend operator fun invoke() = syncCoroutine(client, request)
}
