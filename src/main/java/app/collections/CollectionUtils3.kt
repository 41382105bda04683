/*
 * Each method is a stateless one-line call on the given collections. The plus and minus forms copy
 * their result into a new ArrayList on every call, so callers can change it without touching the
 * inputs; the other forms return what the kotlin.collections call returns.
 */
package app.collections

/**
 * Collection helpers under the name the callers use; each hands on to kotlin.collections.
 * Lookups by position take the index first, as the callers write them.
 */
object CollectionUtils3 {
    /**
     * getOrNull gives null for a negative index or one at or past the size, e.g. index 3 of a
     * three-element list.
     */
    @JvmStatic fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
    @JvmStatic fun <T> enumByOrdinal(ordinal: Int, entries: List<T>): T? = entries.getOrNull(ordinal)
    @JvmStatic fun <T> findByOrdinal(ordinal: Int, entries: List<T>): T? = entries.getOrNull(ordinal)
    @JvmStatic fun <T> findByValue(ordinal: Int, entries: List<T>): T? = entries.getOrNull(ordinal)
    /**
     * first throws NoSuchElementException on an empty list; firstOrNull below returns null
     * instead.
     */
    @JvmStatic fun <T> first(list: List<T>): T = list.first()
    @JvmStatic fun <T> firstOrNull(items: Iterable<T>): T? = items.firstOrNull()
    /**
     * The overload is picked by the arguments' static types; all three give a fresh ArrayList.
     */
    @JvmStatic fun <T> plus(items: Iterable<T>, other: Iterable<T>): ArrayList<T> = ArrayList(items + other)
    @JvmStatic fun <T> plus(items: Collection<T>, other: Iterable<T>): ArrayList<T> = ArrayList(items + other)
    @JvmStatic fun <T> plus(items: Collection<T>, element: T): ArrayList<T> = ArrayList(items + element)
    /**
     * Removes only the first equal element: 1 minus [1, 2, 1] gives [2, 1].
     */
    @JvmStatic fun <T> minus(element: T, items: Iterable<T>): ArrayList<T> = ArrayList(items - element)
    @JvmStatic fun <T> concat(items: Iterable<T>, other: Iterable<T>): List<T> = items + other
    @JvmStatic fun <T> append(items: Collection<T>, element: T): List<T> = items + element
    @JvmStatic fun <T> contains(element: T, items: Iterable<T>): Boolean = items.contains(element)
    @JvmStatic fun <T> indexOf(element: T, list: List<T>): Int = list.indexOf(element)
    /**
     * Keeps the first occurrence of each element, in the original order.
     */
    @JvmStatic fun <T> distinct(items: Iterable<T>): List<T> = items.distinct()
    /**
     * The set keeps the iteration order of items.
     */
    @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
    /**
     * The sort is stable, so elements the comparator calls equal keep their order.
     */
    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    /** A null separator, prefix, postfix or transform takes joinToString's default; mask is unused. */
    @JvmStatic @JvmOverloads
    fun <T> joinToString(
        items: Iterable<T>, separator: CharSequence? = null, prefix: CharSequence? = null,
        postfix: CharSequence? = null, transform: ((T) -> CharSequence)? = null, mask: Int = 0,
    ): String = items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)

    /**
     * Same null defaults as joinToString, but the text is appended to buffer, and that same buffer
     * is returned.
     */
    @JvmStatic @JvmOverloads
    fun <T, A : Appendable> joinTo(
        items: Iterable<T>, buffer: A, separator: CharSequence? = null, prefix: CharSequence? = null,
        postfix: CharSequence? = null, transform: ((T) -> CharSequence)? = null, mask: Int = 0,
    ): A = items.joinTo(buffer, separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
}
