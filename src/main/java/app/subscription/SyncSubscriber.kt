package app.subscription

import app.event.ChangesData
import app.query.graph.Scope

/** Receives the local changes of the scopes and channels it subscribed to (a connected client). */
interface SyncSubscriber {
    suspend fun onChanges(scope: Scope, channelId: Long, data: ChangesData)

    fun onSubscribe(scope: Scope, channelId: Long)

    fun onUnSubscribe(scope: Scope, channelId: Long)
}
