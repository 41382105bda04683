package app.receipt2

import app.livedata.combineLatest
import app.pos.ui.SplitReceiptItem
import app.receipt.SelectionCombiner
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.util.CaseInsensitiveMap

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

                combineLatest(list, quantities, SelectionCombiner(1))
            }
            1 -> HttpRequestLifecycleKt.c(p1 as ClientPluginBuilder<*>)
            else -> CaseInsensitiveMap.d(p1 as String)
        }
    }
}
