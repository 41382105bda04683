/*
 * Observer step for the third source in combineLatest, whose own flag and value are held in
 * sourceReady and sourceValue. It stores the value and sets the flag, then passes them in the last
 * position. This restores the combiner's (first, second, third) order.
 */
package app.database

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import pos.ui.ProductionDepartmentMapper

class TripleMergeLast(
    private val combiner: ProductionDepartmentMapper,
    private val result: MediatorLiveData<Any?>,
    private val sourceReady: Ref.BooleanRef,
    private val readyOne: Ref.BooleanRef,
    private val readyTwo: Ref.BooleanRef,
    private val sourceValue: Ref.ObjectRef<Any?>,
    private val valueTwo: Ref.ObjectRef<Any?>,
    private val valueThree: Ref.ObjectRef<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        sourceValue.element = value
        sourceReady.element = true
        MergeLiveData.combineThree(
            combiner,
            result,
            readyOne,
            readyTwo,
            sourceReady,
            valueTwo,
            valueThree,
            sourceValue
        )
    }
}
