package app.sync.schema


class LocalizedStringTask(
    private val source: Any?,
    private val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val b = source
        return when (kind) {
            0 -> {
                // True only when both flags are true. Together with the other two tasks this
                // covers three of the four flag combinations.
                val o = b as Relation
                (o.lazyBothFlags.value as Boolean) && (o.lazyAny.value as Boolean)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
