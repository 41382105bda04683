/*
 * Observer step for one source of a five-source merge. It stores this source's value and flag in
 * shared holders, then calls combineFive with this source's value passed last. The combiner
 * therefore sees (second, third, fourth, fifth, this source).
 */
package app.database

import androidx.lifecycle.MediatorLiveData
import app.pos.ui.ProductSellsCombiner
import kotlin.jvm.internal.Ref

class ThirdMergeAction(
    private val firstValue: Ref.ObjectRef<Any?>,
    private val firstReady: Ref.BooleanRef,
    private val secondReady: Ref.BooleanRef,
    private val thirdReady: Ref.BooleanRef,
    private val fourthReady: Ref.BooleanRef,
    private val fifthReady: Ref.BooleanRef,
    private val combiner: ProductSellsCombiner,
    private val secondValue: Ref.ObjectRef<Any?>,
    private val thirdValue: Ref.ObjectRef<Any?>,
    private val fourthValue: Ref.ObjectRef<Any?>,
    private val fifthValue: Ref.ObjectRef<Any?>,
    private val result: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        firstValue.element = value
        firstReady.element = true
        // Emits only once the four other sources' flags are all set.
        MergeLiveData.combineFive(
            secondReady,
            thirdReady,
            fourthReady,
            fifthReady,
            combiner,
            secondValue,
            thirdValue,
            fourthValue,
            fifthValue,
            firstValue,
            result
        )
    }
}
