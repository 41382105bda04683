package app.receipt2

import androidx.lifecycle.MediatorLiveData
import app.pos.ui.SplitReceiptItem

/**
 * The id selects the behavior, and any id other than 0 or 1 takes the string branch. An input of
 * the wrong type throws ClassCastException.
 */
class DispatchFunction(
    val id: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(id) {
            0 -> {
                // 1. Cast input
                val list = p1 as List<SplitReceiptItem>

                // 2. Collect the quantity of each item (one per item)
                val quantities = list.map { it.quantity }

                // True while every row is set to its order's full quantity.
                MediatorLiveData<Any?>().apply {
                    val update = { _: Any? -> value = list.isNotEmpty() && list.all { it.quantity.value == it.order.quantity } }
                    if (list.isEmpty()) value = false
                    quantities.forEach { addSource(it, update) }
                }
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
