/*
 * Base for read-only pairs exposed as Map.Entry. Subclasses supply only first() and second(), and
 * key, value, equality, hashing, string form and ordering are all derived from those two values.
 */
package app.pair;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import app.util.builder.DeepComparator;

public abstract class AbstractEntry<F, S>
		implements Map.Entry<F, S>, Comparable, Serializable {
	@Override
	public final boolean equals(Object obj) {
		// Equal to any Map.Entry, not only an AbstractEntry, whose key and value match, with nulls
		// compared null-safely.
		return obj == this ? true : obj instanceof Map.Entry && Objects.equals(this.first(),
				((Map.Entry) obj).getKey()) && Objects.equals(this.second(),
				((Map.Entry) obj).getValue());
	}

	@Override
	public final F getKey() {
		return this.first();
	}

	@Override
	public final S getValue() {
		return this.second();
	}

	@Override
	public final int hashCode() {
		Object key = this.first();
		int keyHash = key == null ? 0 : key.hashCode();
		Object value = this.second();
		int valHash = value == null ? 0 : value.hashCode();
		// XOR of the two hashes, counting null as 0, which matches the Map.Entry hashing rule so
		// equal entries from other maps hash alike.
		return keyHash ^ valHash;
	}

	@Override
	public final String toString() {
		return "(" + this.first() + "," + this.second() + ")";
	}

	@Override
	public final int compareTo(Object obj) {
		// Throws ClassCastException when obj is not an AbstractEntry.
		AbstractEntry other = (AbstractEntry) obj;
		DeepComparator comparator = new DeepComparator();
		comparator.result = 0;
		comparator.compare(this.first(), other.first());
		comparator.compare(this.second(), other.second());
		return comparator.result;
	}

	public abstract F first();

	public abstract S second();
}
