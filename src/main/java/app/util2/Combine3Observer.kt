/*
 * Observer for one MediatorLiveData source. On each change it stores the new value in its shared
 * box, reads the two other boxes, and sets combiner(value, a1, a2) on the mediator.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class Combine3Observer(
    private val result: Ref.ObjectRef<Any?>,
    private val liveData: MediatorLiveData<Any?>,
    private val combiner: Function3<Any?, Any?, Any?, Any?>,
    private val arg1: Ref.ObjectRef<Any?>,
    private val arg2: Ref.ObjectRef<Any?>
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        result.element = value
        val a1 = arg1.element
        val a2 = arg2.element
        val combined = combiner.invoke(value, a1, a2)
        liveData.setValue(combined)
    }
}
