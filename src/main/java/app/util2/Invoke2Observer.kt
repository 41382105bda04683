/*
 * When called with a new value, it stores that value in its box and then calls caller with arg1's
 * current contents first and the new value second.
 */
package app.util2

import app.pos.PosSyncCallback
import kotlin.jvm.internal.Ref

class Invoke2Observer(
    private val result: Ref.ObjectRef<Any?>,
    private val caller: PosSyncCallback,
    private val arg1: Ref.ObjectRef<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        result.element = value
        val a1 = arg1.element
        caller.invoke(a1.uncheckedCast(), value.uncheckedCast())
    }
}
