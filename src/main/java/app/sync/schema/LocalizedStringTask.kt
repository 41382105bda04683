/*
 * Kind 0 yields the Relation's lazyBothFlags and lazyAny, short-circuiting so lazyAny is forced
 * only after lazyBothFlags is true; other kinds throw.
 */
package app.sync.schema


class LocalizedStringTask(
    private val source: Any?,
    private val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val relation = source as Relation
                relation.lazyBothFlags.value && relation.lazyAny.value
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
