package app.collections

/** The size helper under the name UserProgramGrouper uses. */
object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int =
        CollectionUtils.collectionSizeOrDefault(items, default)
}
