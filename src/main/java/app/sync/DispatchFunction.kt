package app.sync

import app.collections.CollectionUtils3

// Kind 0 compares two keys by their position in the captured list; other kinds were Ktor's URL
// parser's own and nothing here creates them
class DispatchFunction(
    private val payload: Any?,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a String. Any other type throws ClassCastException.
        val key = p1 as String

        when (kind) {
            KIND_NORMAL -> {
                val other = p2 as String
                val order = payload as ArrayList<*>
                // The result is negative, zero or positive as key sits before, with or after other
                // in the list, so it works as a comparator.
                return CollectionUtils3.indexOf(key, order).compareTo(CollectionUtils3.indexOf(other, order))
            }
            else -> {
                throw IllegalArgumentException("kind")
            }
        }
    }

    private companion object {
        const val KIND_NORMAL = 0
    }
}
