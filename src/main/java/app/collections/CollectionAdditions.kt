package app.collections

/** Adds [elements] to [destination], as the callers write it: the elements first. */
object CollectionAdditions {
    @JvmStatic fun <T> addAll(elements: Iterable<T>, destination: MutableCollection<in T>): Boolean =
        destination.addAll(elements)
}
