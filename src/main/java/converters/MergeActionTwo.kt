package converters

import androidx.lifecycle.MediatorLiveData
import app.database.MergeLiveData
import app.pos.ui.ProductSellsCombiner
import kotlin.jvm.internal.Ref

/**
 * Observer whose value fills the second combiner argument (the checked POS terminals); the
 * other actions of app.database fill the rest.
 */
class MergeActionTwo(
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
        // firstValue sits in the second argument.
        MergeLiveData.combineFive(
            secondReady,
            fifthReady,
            thirdReady,
            fourthReady,
            combiner,
            secondValue,
            firstValue,
            thirdValue,
            fourthValue,
            fifthValue,
            result
        )
    }
}
