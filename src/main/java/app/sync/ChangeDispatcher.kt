/*
 * Routes progress values to callbacks registered under an exact kind, context, timestamp, scope
 * and device path. The subscribe methods add a callback under each given scope and record every
 * path in listenerKeys. They then call the callback once per scope, with a value derived from
 * syncManager.updateSyncTime or, for initial data, with a value notifyInitialData stored earlier.
 * The notify methods reach only callbacks whose five keys all match. notifyInitialData also keeps
 * its value for later subscribers, and changesProgress and initialProgress forward to the notify
 * methods.
 */
package app.sync

class ChangeDispatcher(private val syncManager: CacheManager) {
    /**
     * The leaf is a set, so the same function object added twice under one path is held once. Two
     * distinct lambda instances with identical code are two entries.
     */
    private val changeListeners = mutableMapOf<ListenerKind, MutableMap<String, MutableMap<Long, MutableMap<String, MutableMap<String, MutableSet<(String, String, String, Long, Float) -> Unit>>>>>>()
    /**
     * Reverse index from each callback to every path it was added under, with one
     * ListenerSubscription per scope per subscribe call.
     */
    val listenerKeys = mutableMapOf<(String, String, String, Long, Float) -> Unit, MutableSet<ListenerSubscription>>()
    // Keyed by context, then timestamp, then scope, then deviceUUID
    private val initialListeners = mutableMapOf<String, MutableMap<Long, MutableMap<String, MutableMap<String, Float>>>>()

    /**
     * Returns null as soon as any level is missing and never creates maps, so notifying a path
     * nobody subscribed to allocates nothing.
     */
    fun getListeners(timestamp: Long, kind: ListenerKind, context: String, scope: String, deviceUUID: String): MutableSet<(String, String, String, Long, Float) -> Unit>? {
        return changeListeners[kind]?.get(context)?.get(timestamp)?.get(scope)?.get(deviceUUID)
    }

    /**
     * Creates each missing level on the way down and returns the live leaf set, so adding to the
     * result registers directly in changeListeners.
     */
    fun getOrCreateListeners(timestamp: Long, kind: ListenerKind, context: String, scope: String, deviceUUID: String): MutableSet<(String, String, String, Long, Float) -> Unit> {
        val kindMap = changeListeners.getOrPut(kind) { mutableMapOf() }
        val contextMap = kindMap.getOrPut(context) { mutableMapOf() }
        val timestampMap = contextMap.getOrPut(timestamp) { mutableMapOf() }
        val scopeMap = timestampMap.getOrPut(scope) { mutableMapOf() }
        return scopeMap.getOrPut(deviceUUID) { mutableSetOf() }
    }

    /**
     * Keeps no copy of the value, so a callback that subscribes later never receives it; only
     * notifyInitialData stores values.
     */
    fun notifyChanges(deviceUUID: String, context: String, scope: String, timestamp: Long, value: Float) {
        getListeners(timestamp, ListenerKind.CHANGES, context, scope, deviceUUID)?.let { listeners ->
            listeners.forEach { listener ->
                listener(deviceUUID, context, scope, timestamp, value)
            }
        }
    }

    fun notifyInitialData(deviceUUID: String, context: String, scope: String, timestamp: Long, value: Float) {
        val contextMap = initialListeners.getOrPut(context) { mutableMapOf() }
        val timestampMap = contextMap.getOrPut(timestamp) { mutableMapOf() }
        val scopeMap = timestampMap.getOrPut(scope) { mutableMapOf() }
        // Stored before any callback runs, and a repeat call for the same path overwrites the
        // earlier value.
        scopeMap[deviceUUID] = value

        getListeners(timestamp, ListenerKind.INITIAL_DATA, context, scope, deviceUUID)?.let { listeners ->
            listeners.forEach { listener ->
                listener(deviceUUID, context, scope, timestamp, value)
            }
        }
    }

    suspend fun subscribeChanges(
        deviceUUID: String,
        context: String,
        timestamp: Long,
        scopes: Array<String>,
        listener: (String, String, String, Long, Float) -> Unit
    ): (String, String, String, Long, Float) -> Unit {
        // Scopes are handled one at a time: register, record, sync, call back. With scopes a and b
        // the listener is called twice before the method returns.
        scopes.forEach { scope ->
            getOrCreateListeners(
                timestamp,
                ListenerKind.CHANGES,
                context,
                scope,
                deviceUUID
            ).add(listener)

            listenerKeys.getOrPut(listener) { mutableSetOf() }.add(
                ListenerSubscription(
                    timestamp,
                    ListenerKind.CHANGES,
                    deviceUUID,
                    context,
                    scope
                )
            )

            // Called once per scope. A result of 0 or less yields -1f, and a positive result such
            // as 1700 yields 2f.
            val latestSyncedTimestamp = syncManager.updateSyncTime(deviceUUID, context, timestamp, scope)
            listener(
                deviceUUID,
                context,
                scope,
                timestamp,
                if (latestSyncedTimestamp <= 0L) -1f else 2f
            )
        }
        // Returns the same function object that was passed in, which is also its key in
        // listenerKeys.
        return listener
    }

    suspend fun subscribeInitialData(
        deviceUUID: String,
        context: String,
        timestamp: Long,
        scopes: Array<String>,
        listener: (String, String, String, Long, Float) -> Unit
    ): (String, String, String, Long, Float) -> Unit {
        scopes.forEach { scope ->
            getOrCreateListeners(
                timestamp,
                ListenerKind.INITIAL_DATA,
                context,
                scope,
                deviceUUID
            ).add(listener)

            listenerKeys.getOrPut(listener) { mutableSetOf() }.add(
                ListenerSubscription(
                    timestamp,
                    ListenerKind.INITIAL_DATA,
                    deviceUUID,
                    context,
                    scope
                )
            )

            // A cached initial value is passed on as is; otherwise it is derived from the sync time
            val cachedInitialData = initialListeners[context]?.get(timestamp)?.get(scope)?.get(deviceUUID)
            // The elvis right side runs only when nothing is cached, so a stored value skips
            // updateSyncTime entirely for that scope.
            val value = cachedInitialData ?: if (syncManager.updateSyncTime(
                    deviceUUID,
                    context,
                    timestamp,
                    scope
                ) <= 0L
            ) -1f else 2f

            listener(
                deviceUUID,
                context,
                scope,
                timestamp,
                value
            )
        }
        return listener
    }

    /**
     * channelId is used as the timestamp key, so it must equal the timestamp given at subscription
     * for a listener to fire.
     */
    fun changesProgress(deviceUUID: String, context: String, scope: String, channelId: Long, value: Float) =
        notifyChanges(deviceUUID, context, scope, channelId, value)

    fun initialProgress(deviceUUID: String, context: String, scope: String, channelId: Long, value: Float) =
        notifyInitialData(deviceUUID, context, scope, channelId, value)
}
