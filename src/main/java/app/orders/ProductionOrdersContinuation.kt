/*
 * Keeps the locals and state of a suspended playSoundAndWait call between suspensions. On resume,
 * it stores the result, marks the label and calls playSoundAndWait again with itself.
 */
package app.orders

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import mk.ebar.management.ui.pos.ProductionOrdersActivity

/** Suspension state of ProductionOrdersActivity.playSoundAndWait. */
internal class ProductionOrdersContinuation(private val activity: ProductionOrdersActivity, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var source: Any? = null
    var target: Any? = null
    var flag: Ref.BooleanRef? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the other bits; for example, a label of 1 becomes
        // Integer.MIN_VALUE or 1.
        label = label or Integer.MIN_VALUE
        return ProductionOrdersActivity.playSoundAndWait(activity, 0, this)
    }
}
