/*
 * Describes read access to keyed preference values.
 */
package app.datastore

abstract class Preferences {
    abstract fun <T> get(key: Preferences.Key<T>): T?
    abstract fun asMap(): Map<Preferences.Key<*>, Any>

    class Key<T1>(val name: String) {

        // Keys compare and hash by name only, so two keys with the same name but different value
        // types are equal and address one entry.
        override fun equals(other: Any?): Boolean {
            return if (other is Preferences.Key<*>) {
                name == other.name
            } else {
                false
            }
        }

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    class TypeMarker<T>
}
