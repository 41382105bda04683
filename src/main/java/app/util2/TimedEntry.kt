/*
 * Wraps a value with its creation time; equality and hashing use only the value, so entries made
 * at different times compare equal.
 */
package app.util2

class TimedEntry<T>(@JvmField val value: T) {
    @JvmField val timestamp: Long = System.currentTimeMillis()

    companion object {
        const val maxDurationInMillis = 10000L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedEntry<*>) return false
        if (value == other.value) return true
        return false
    }

    override fun hashCode(): Int {
        // The added constant is the same for every entry, so equal values still hash alike.
        return (value?.hashCode() ?: 0) * 31 + maxDurationInMillis.hashCode()
    }

    override fun toString(): String {
        return "TimedEntry(value=$value, maxDurationInMillis=$maxDurationInMillis)"
    }
}
