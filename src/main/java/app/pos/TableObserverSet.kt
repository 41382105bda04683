/*
 * Holds Room invalidation observers and passes a set of table names to each.
 */
package app.pos

import androidx.room.InvalidationTracker

class TableObserverSet {
    val observers = mutableSetOf<InvalidationTracker.Observer>()

    fun notifyTables(tables: Set<String>) {
        observers.forEach {
            it.onInvalidated(tables)
        }
    }
}
