package app.sync

import app.collections.CollectionUtils3
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt

// Two functions sharing one class: kind 0 compares two keys by their position in the captured list,
// any other kind forwards a key and its values to the URL parser for the captured URLBuilder
class DispatchFunction(
    private val payload: Any?,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both kinds require p1 to be a String. Any other type throws ClassCastException.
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
                // Here p2 must be a List and the payload a URLBuilder.
                val values = p2 as List<*>
                return URLParserKt.a(payload as URLBuilder, key, values)
            }
        }
    }

    private companion object {
        const val KIND_NORMAL = 0
    }
}
