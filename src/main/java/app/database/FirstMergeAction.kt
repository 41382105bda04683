/*
 * Observer step for one source of a five-source LiveData merge. It stores the new value and marks
 * this source ready in Ref holders shared with the other sources' steps, then asks combineFive to
 * emit. Because the holders are shared, each source's latest value stays available between
 * callbacks.
 */
package app.database

import androidx.lifecycle.MediatorLiveData
import app.pos.ui.ProductSellsCombiner
import kotlin.jvm.internal.Ref

class FirstMergeAction(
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
    /**
     * The combiner receives values in the order second, third, first, fourth, fifth, so this
     * source's value arrives as its third argument.
     */
    override fun invoke(value: Any?) {
        firstValue.element = value
        firstReady.element = true
        // This source's flag is set first, so emitting needs only the other four flags passed
        // alongside it.
        MergeLiveData.combineFive(
            secondReady,
            thirdReady,
            fifthReady,
            fourthReady,
            combiner,
            secondValue,
            thirdValue,
            firstValue,
            fourthValue,
            fifthValue,
            result
        )
    }
}
