/*
 * When called with a new value, it stores that value in its box and then calls caller with arg1's
 * contents, then the new value, then arg2's contents.
 */
package app.util2

import app.pos.SyncConfigHandler
import kotlin.jvm.internal.Ref

class Invoke3ObserverSwapped(
    private val result: Ref.ObjectRef<Any?>,
    private val caller: SyncConfigHandler,
    private val arg1: Ref.ObjectRef<Any?>,
    private val arg2: Ref.ObjectRef<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        result.element = value
        val a1 = arg1.element
        val a2 = arg2.element
        caller.invoke(a1.uncheckedCast(), value.uncheckedCast(), a2.uncheckedCast())
    }
}
