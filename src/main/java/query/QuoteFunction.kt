package query

/**
 * kind 0 quotes unconditionally; other kinds were library helpers' own and nothing here creates
 * them.
 */
class QuoteFunction(val kind: Int) : (Any?) -> Any? {
    fun quote(it: String): String {
        // Quotes any name, keyword or not: "name" gives "`name`".
        return "`${it}`"
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> quote(p1 as String)
            else -> throw IllegalArgumentException("kind")
        }
    }
}
