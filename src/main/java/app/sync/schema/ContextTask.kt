/*
 * Lazy initializer for a Relation flag: kind 0 yields true only when lazyBothFlags is false and
 * lazyAny is true, and it forces lazyAny only in that case; any other kind throws.
 */
package app.sync.schema


class ContextTask(
    private val source: Any?,
    private val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val relation = source as Relation
                val lazyBothFlags = relation.lazyBothFlags.value
                if (!lazyBothFlags) {
                    relation.lazyAny.value
                } else false
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
