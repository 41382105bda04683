/*
 * Key-value store contract: look up, insert, and empty all entries.
 */
package app.util2;

public interface Cache<K, V> {
    void clear();

    V get(K k);

    void put(K k, V v);
}
