package app.collections

/** Map builders under the name the callers use; each hands on to kotlin.collections. */
object CollectionUtils4 {
    @JvmStatic fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap()
    @JvmStatic fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap()
    @JvmStatic fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()
}
