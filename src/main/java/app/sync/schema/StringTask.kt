package app.sync.schema


class StringTask(
    private val source: Any?,
    private val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val b = source
        return when (kind) {
            0 -> {
                val o = b as Relation
                // True when lazyBothFlags is true and lazyAny is false.
                if (o.lazyBothFlags.value as Boolean) !(o.lazyAny.value as Boolean)
                else false
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
