package app.sync2

// Orders sync listeners without pending scopes first, plain listeners in between
class ListenerComparator : Comparator<ClientListener> {

    /**
     * Keys are -1, 0 and 1. Because sortedWith is stable, listeners with equal keys keep their
     * original order.
     */
    override fun compare(o1: ClientListener, o2: ClientListener): Int {
        val key1 = if (o1 is ClientSyncListener) {
            if (o1.pendingScopes.isEmpty()) -1 else 1
        } else {
            0
        }
        val key2 = if (o2 is ClientSyncListener) {
            if (o2.pendingScopes.isEmpty()) -1 else 1
        } else {
            0
        }
        return compareValues(key1, key2)
    }
}
