/*
 * Wraps a SearchItem so options compare and hash by that item. value lazily yields the same
 * instance; the filter matches against value, while rows and type checks use original.
 */
package app.customersearch

class SearchOption(@JvmField val original: SearchItem) {

    private val lazyValue: Lazy<SearchItem> = lazy { original }
    val value: SearchItem by lazyValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchOption) return false
        if (original != other.original) return false
        return true
    }

    override fun hashCode(): Int {
        return original.hashCode()
    }

    override fun toString(): String {
        return "SearchableAutoCompleteOption(original=$original)"
    }
}
