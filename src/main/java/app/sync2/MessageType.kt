package app.sync2

/**
 * The action of a sync message. Its ordinal is the byte on the wire, so the order of the values
 * is the protocol's and must not change. PING is the keep-alive that PingMonitor sends (its
 * payload is the sender's time as a string).
 */
enum class MessageType {
    AUTH,
    AUTH_RESPONSE,
    SUBSCRIBE_SYNC,
    INIT_FETCH,
    INIT_DATA,
    SYNC,
    UNSUBSCRIBE_SYNC,
    CHECK_LOCK,
    LOCK,
    SYNC_DATA,
    FETCH_DATA,
    WARNING,
    ERROR,
    INFO,
    PING;

    companion object {
        /** The client's initial data sent after a subscription: an INIT_DATA message. */
        @JvmField
        val DATA = INIT_DATA

        @JvmField
        val UNSUBSCRIBE = UNSUBSCRIBE_SYNC
    }
}
