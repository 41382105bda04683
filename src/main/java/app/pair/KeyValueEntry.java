/*
 * Fixed pair whose key is always a String. Because setValue always throws, an entry cannot change
 * after construction.
 */
package app.pair;

public final class KeyValueEntry<K, V>
		extends AbstractEntry<K, V> {
	// Creates an empty entry once, when the class is loaded
	static {
		new KeyValueEntry<>(null, null);
	}

	public KeyValueEntry(String key, Object value) {
		this.key = key;
		// Unchecked cast: the value is stored as V without any runtime type check.
		this.value = (V) value;
	}

	public final String key;
	public final V value;

	@Override
	public final V setValue(V newValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final K first() {
		return (K) this.key;
	}

	@Override
	public final V second() {
		return this.value;
	}
}
