package app.pos

import kotlin.jvm.internal.Ref

/**
 * Observer of the first of two sources: keeps its latest value and hands both latest values on.
 */
class FirstSourceObserver(
    private val latest: Ref.ObjectRef<Any?>,
    private val onChange: (Any?, Any?) -> Unit,
    private val other: Ref.ObjectRef<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        latest.element = value
        onChange(value, other.element)
    }
}

/**
 * Observer of the second of two sources: keeps its latest value and hands both latest values on,
 * the first source's value first.
 */
class SecondSourceObserver(
    private val latest: Ref.ObjectRef<Any?>,
    private val onChange: (Any?, Any?) -> Unit,
    private val other: Ref.ObjectRef<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        latest.element = value
        onChange(other.element, value)
    }
}
