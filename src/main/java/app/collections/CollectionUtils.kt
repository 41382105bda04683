package app.collections

/** Collection helpers under the name the callers use; each hands on to kotlin.collections. */
object CollectionUtils {
    /** The collection's size, or [default] for an Iterable that is not a Collection. */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int =
        if (items is Collection<*>) items.size else default

    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)

    @JvmStatic fun <T> plus(items: Iterable<T>, other: Iterable<T>): List<T> = items + other
}
