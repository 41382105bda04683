/*
 * Observer step for one source of a five-source merge. It stores this source's value and flag in
 * shared holders and then calls combineFive. Here this source's value is passed in the combiner's
 * fourth position, after the second, third and fourth holders, with the fifth holder last.
 */
package app.database

import androidx.lifecycle.MediatorLiveData
import app.pos.ui.ProductSellsCombiner
import kotlin.jvm.internal.Ref

class SecondMergeAction(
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
        // The value is stored before the flag is set, so once the flag is true the holder already
        // has this callback's value.
        firstValue.element = value
        firstReady.element = true
        // fifthReady sits in the fourth flag slot, so each of these four flags must be set to
        // emit.
        MergeLiveData.combineFive(
            secondReady,
            thirdReady,
            fourthReady,
            fifthReady,
            combiner,
            secondValue,
            thirdValue,
            fourthValue,
            firstValue,
            fifthValue,
            result
        )
    }
}
