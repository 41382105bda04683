/*
 * Stores the received value as the holder's stock types, turning null into an empty list.
 */
package app.restaurant.stock

import mk.ebar.management.data.model.StockType

class ListUpdater(private val owner: PosViewModel.StockTypesHolder) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        owner.stockTypes = when(p1) {
            null -> listOf()
            else -> p1 as List<StockType>
        }
    }
}
