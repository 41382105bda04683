/*
 * Callback that adds each element to the set; a null element throws NullPointerException.
 */
package app.overrides

import kotlin.reflect.jvm.internal.impl.utils.SmartSet

class SetAdder(private val set: SmartSet<Any>) : (Any?) -> Unit {
    override fun invoke(element: Any?) {
        set.add(element!!)
    }
}
