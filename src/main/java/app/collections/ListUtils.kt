package app.collections

/** One-element lists under the name the callers use. */
object ListUtils {
    @JvmStatic fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)
    @JvmStatic fun <T> singleton(element: T): List<T> = java.util.Collections.singletonList(element)
}
