package app.sync.schema


class ContextTask(
    private val source: Any?,
    private val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val r = source
        return when (kind) {
            0 -> {
                val o = r as Relation
                // True only when lazyBothFlags is false and lazyAny is true. lazyAny is evaluated
                // only in that case.
                val lazyBothFlags = o.lazyBothFlags.value as Boolean
                if (!lazyBothFlags) {
                    val lazyAny = o.lazyAny.value as Boolean
                    lazyAny
                } else false
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
