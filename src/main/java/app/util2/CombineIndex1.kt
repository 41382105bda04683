/*
 * Observes the source for argument slot 1 of a six-input combined value. On each change it records
 * the new value in slotRef, reads the latest values of the other five sources from their shared
 * refs, and pushes the combiner's result to target.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class CombineIndex1(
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
        // Stored so that any other holder of this ref reads this source's latest value.
        slotRef.element = newValue
        val arg0 = sourceValue0.element
        val arg1 = newValue // at index 1
        val arg2 = sourceValue1.element
        val arg3 = sourceValue2.element
        val arg4 = sourceValue3.element
        val arg5 = sourceValue4.element

        val newCombined = combiner.invoke(arg0, arg1, arg2, arg3, arg4, arg5)
        // setValue dispatches to the target's observers even when the result equals the previous
        // one.
        target.setValue(newCombined)
    }
}
