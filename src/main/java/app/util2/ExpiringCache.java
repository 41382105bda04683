/*
 * Cache that wraps each value in a TimedEntry holding a timestamp, and expires entries lazily. A
 * get removes and hides any entry older than the TimedEntry limit.
 */
package app.util2;

import java.util.concurrent.ConcurrentHashMap;

public final class ExpiringCache<K, V> implements Cache<K, V> {
    public final ConcurrentHashMap<K, TimedEntry<V>> map = new ConcurrentHashMap<>();

    @Override // app.util2.Cache
    public final void clear() {
        map.clear();
    }

    // Entries older than 10 seconds are dropped on access.
    @Override // app.util2.Cache
    public final V get(K k) {
        TimedEntry<V> timedEntry;
        // A null key returns null before the map is touched, since ConcurrentHashMap rejects null
        // keys.
        if (k == null || (timedEntry = this.map.get(k)) == null) {
            return null;
        }
        // Expired entries stay in the map until their own key is read again; clear empties
        // everything regardless of age.
        if (System.currentTimeMillis() - timedEntry.timestamp > TimedEntry.maxDurationInMillis) {
            this.map.remove(k);
            return null;
        }
        return timedEntry.value;
    }

    @Override // app.util2.Cache
    public final void put(K k, V v) {
        this.map.put(k, new TimedEntry<>(v));
    }
}
