package app.pos

import app.concurrent.InvalidationTrackerImpl

class TableObserverSet {
    val observers = mutableSetOf<InvalidationTrackerImpl.InvalidationObserver>()

    /**
     * Observers must not add or remove entries here while being notified, or iterating the set
     * throws.
     */
    fun notifyTables(tables: Set<String>) {
        observers.forEach {
            it.onInvalidated(tables)
        }
    }
}
