/*
 * The failure state of the sync instance. Equality and hashing depend only on the wrapped
 * exception, so two failure states are equal when their exceptions are equal.
 */
package app.pos

class InstanceCreateFailed(val exception: Exception) : RalveNorInstanceState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InstanceCreateFailed) {
            return false
        }
        return exception == other.exception
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "RalveNorInstanceCreateFailed(exception=$exception)"
    }
}
