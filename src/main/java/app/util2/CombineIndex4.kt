/*
 * Observes the source for argument slot 4 of a six-input combined value. Each change updates
 * slotRef, rebuilds the full argument list from the five other refs plus the new value, and
 * replaces target's value with the combiner's output.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class CombineIndex4(
    val slotRef: Ref.ObjectRef<Any?>,
    val target: MediatorLiveData<Any?>,
    val combiner: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    val sourceValue0: Ref.ObjectRef<Any?>,
    val sourceValue1: Ref.ObjectRef<Any?>,
    val sourceValue2: Ref.ObjectRef<Any?>,
    val sourceValue3: Ref.ObjectRef<Any?>,
    val sourceValue4: Ref.ObjectRef<Any?>
) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        slotRef.element = newValue
        val arg0 = sourceValue0.element
        val arg1 = sourceValue1.element
        val arg2 = sourceValue2.element
        val arg3 = sourceValue3.element
        val arg4 = newValue // at index 4
        val arg5 = sourceValue4.element

        val newCombined = combiner.invoke(arg0, arg1, arg2, arg3, arg4, arg5)
        // setValue is the main-thread LiveData setter, and MediatorLiveData delivers source
        // changes on that thread.
        target.setValue(newCombined)
    }
}
