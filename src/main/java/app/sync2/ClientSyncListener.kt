/*
 * Keeps one scope subscription in step with the WebSocket clients that serve its scope. activate
 * marks the subscription active and enqueues a SyncCoroutine on each matching client. deactivate
 * unregisters the context from each client's tracker, launches an UNSUBSCRIBE frame on that
 * client's coroutine scope and then removes this listener from the manager. The constructor
 * registers the listener, so connect callbacks arrive even before activate. Clients that connect
 * later get a SyncCoroutine only while active is true.
 */
package app.sync2

import app.logging.LoggerFactory
import app.logging.logDebug
import app.query.graph.SyncScopeSubscription
import io.ralvenor.net.WSSyncClient
import kotlinx.coroutines.launch

class ClientSyncListener(
    val subscription: SyncScopeSubscription,
    val connectionsProvider: WebSocketManager,
) : ClientListener {
    var active: Boolean = false
    val pendingScopes: MutableList<TimedEntry> = mutableListOf()

    init {
        connectionsProvider.listeners.add(this)
        // Takes a snapshot of the current clients; the result is not used.
        connectionsProvider.clients.toList().size
    }

    fun activate() {
        if (!active) {
            active = true
            connectionsProvider.listeners.add(this)
            // A client with empty storage counts as serving every scope; any other client matches
            // only when its storage contains this scope.
            connectionsProvider.clients.filter { it.storage.isEmpty() || it.storage.contains(subscription.scope) }
                .forEach {
                    // Each client has its own try, so a failure on one client is printed and the
                    // remaining clients are still handled.
                    try {
                        it.enqueue(SyncCoroutine(it, subscription, null));
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    fun deactivate(): Boolean {
        if (!active) {
            return false
        }
        // The flag is cleared before any frames are sent, so a second deactivate call returns
        // false straight away.
        active = false
        connectionsProvider.clients.filter { it.storage.isEmpty() || it.storage.contains(subscription.scope) }
            .forEach {
                try {
                    val syncContextSubscription = subscription.syncContextSubscription
                    val scope = subscription.scope
                    val contextId = syncContextSubscription.contextId
                    // The context is unregistered at once on the calling thread, and the
                    // UNSUBSCRIBE frame is only sent later in the launched coroutine.
                    it.subscriptionTracker.unregister(contextId, scope, it)
                    it.coroutineScope.launch {
                        try {
                            // Takes the current counter as this frame's id and advances it; for
                            // example, a counter of 5 sends id 5 and leaves 6.
                            val messageId: Long = it.messageCounter
                            it.messageCounter = messageId + 1
                            logDebug(LoggerFactory.getLogger()) { "Sending message $messageId" }
                            it.enqueue(
                                SendFrameLambda(
                                    it,
                                    MessageType.UNSUBSCRIBE,
                                    messageId,
                                    WSUnsubscribeRequest(
                                        "restaurant",
                                        scope.name,
                                        contextId,
                                    ),
                                    null,
                                ),
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        // The listener is removed only after every matching client has been handled, so clients
        // that connect afterwards are not resubscribed.
        connectionsProvider.listeners.remove(this)
        return true
    }

    override fun onClientConnect(client: WSSyncClient, url: String, deviceId: String) {
        if (client.storage.isEmpty() || client.storage.contains(subscription.scope)) {
            // The connect check still runs while inactive: the sync is skipped, but pending
            // entries are still pruned below.
            if (active) {
                client.enqueue(SyncCoroutine(client, subscription, null))
            }
            // Drops entries whose expiry time is at or before the current moment; for example, an
            // entry with expiresAt equal to now is removed.
            pendingScopes.removeAll { it.expiresAt <= System.currentTimeMillis() }
            pendingScopes.filterIsInstance<DefaultTimedEntry>()
                .forEach {
                    // Fails on the first such entry: its scope subscription is null.
                    throw NullPointerException("scopeSubscription")
                }
        }
    }

    override fun onClientDisconnect(client: WSSyncClient) {

    }

    override fun onIncompatibleVersion(url: String, deviceId: String, version: Int) {
        // The callback runs only when config is set; otherwise the incompatible version is
        // ignored.
        connectionsProvider.config?.invoke(deviceId, version)
    }

    /** Stops following the subscription; false when it was not active. */
    fun close(): Boolean = deactivate()
}
