/*
 * Callbacks picked by kind: 0 logs a list's localized Pos names, joined, under the
 * BackgroundSyncService tag; 1 turns a nullable Order list into ReceiptOrder entries; other kinds
 * give Unit.
 */
package app.printing

import android.util.Log
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.ReceiptOrder

class SyncCallbackFunction(
    val kind : Int,
   ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = p1 as List<*>
                Log.i(
                    "BackgroundSyncService",
                    list.joinToString { PosMapperFunction(0)(it) as CharSequence }
                )
                Unit
            }
            1 -> {
                // A null list gives an empty list, and an order with null items gets an empty item
                // list.
                val list = p1 as List<Order>?
                list?.map { ReceiptOrder(it, it.items ?: emptyList()) } ?: emptyList<ReceiptOrder>()
            }
            else -> Unit
        }
    }
}
