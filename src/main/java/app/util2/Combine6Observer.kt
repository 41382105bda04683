/*
 * Observer for one MediatorLiveData source. Each change is stored in its shared box, then the five
 * other boxes are read and combiner(value, a1, a2, a3, a4, a5) is set on the mediator.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class Combine6Observer(
    private val result: Ref.ObjectRef<Any?>,
    private val liveData: MediatorLiveData<Any?>,
    private val combiner: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    private val arg1: Ref.ObjectRef<Any?>,
    private val arg2: Ref.ObjectRef<Any?>,
    private val arg3: Ref.ObjectRef<Any?>,
    private val arg4: Ref.ObjectRef<Any?>,
    private val arg5: Ref.ObjectRef<Any?>
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        result.element = value
        // The combiner gets whatever each box holds at this moment, and this source's new value
        // always comes first.
        val a1 = arg1.element
        val a2 = arg2.element
        val a3 = arg3.element
        val a4 = arg4.element
        val a5 = arg5.element
        val combined = combiner.invoke(value, a1, a2, a3, a4, a5)
        liveData.setValue(combined)
    }
}
