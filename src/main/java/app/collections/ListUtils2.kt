package app.collections

/** List builders under the name the callers use; each hands on to kotlin.collections. */
object ListUtils2 {
    @JvmStatic fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()
    @JvmStatic fun <T> toList(elements: Array<out T>): List<T> = elements.toList()
    @JvmStatic fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)
    @JvmStatic fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")
}
