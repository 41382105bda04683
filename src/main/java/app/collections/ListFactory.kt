package app.collections

/** One-element lists under the name UserProgramGrouper uses. */
object ListFactory {
    @JvmStatic fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)
}
