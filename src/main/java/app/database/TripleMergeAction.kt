/*
 * Observer step for the first of the three sources in combineLatest. It stores the value and sets
 * the flag, then passes its own flag and value first. Because combineLatest builds it with source
 * one's holders, that order is already the combiner's (first, second, third) order.
 */
package app.database

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import pos.ui.ProductionDepartmentMapper

class TripleMergeAction(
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
            sourceReady,
            readyOne,
            readyTwo,
            sourceValue,
            valueTwo,
            valueThree
        )
    }
}
