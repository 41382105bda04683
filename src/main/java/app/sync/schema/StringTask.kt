/*
 * Kind 0 yields true when the Relation's lazyBothFlags holds and its lazyAny does not, forcing
 * lazyAny only then; other kinds throw IllegalArgumentException.
 */
package app.sync.schema


class StringTask(
    private val source: Any?,
    private val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val relation = source as Relation
                if (relation.lazyBothFlags.value) !relation.lazyAny.value
                else false
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
