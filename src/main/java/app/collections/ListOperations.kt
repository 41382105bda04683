package app.collections

/** List operations under the name UserProgramGrouper uses; each hands on to kotlin.collections. */
object ListOperations {
    @JvmStatic fun <T> plus(items: Iterable<T>, other: Iterable<T>): ArrayList<T> = ArrayList(items + other)
    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}
