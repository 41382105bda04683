/*
 * Maps an input to a query result by kind: kind 0 turns a point of sale into its inventory
 * counters, kind 1 calls target, and any other kind throws.
 */
package app.pos

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.InventoryCounter
import mk.ebar.management.data.model.Pos

class InventoryCounterQuery(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pos = p1 as Pos?
                return if (pos != null) {
                    (target as ReceiptManager).database.inventoryCounterDao().getByPosId(pos.id)
                } else {
                    // Without a point of sale, the caller still gets live data, holding an empty
                    // list.
                    MutableLiveData(emptyList<InventoryCounter>())
                }
            }

            1 -> {
                return (target as Function0<*>).invoke()
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
