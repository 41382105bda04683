/*
 * Changes one order's quantity only in the receipt's in-memory orders LiveData; no database write
 * happens here.
 */
package app.pos

import mk.ebar.management.data.model.Order

class SetOrderQuantityCoroutine(
    private val viewModel: ReceiptManager,
    private val order: Order,
    private val quantity: Double
){


    suspend fun run() {
        viewModel.getReceiptOrders(order.receiptId).let { livedata ->
            livedata.value = (livedata.value ?: emptyList()).toMutableList().apply {
                // With no matching id the index is -1, so an unchanged copy is assigned; a null
                // value becomes an empty list.
                indexOfFirst {
                    it.id == order.id
                }.let { index ->
                    if (index > -1) this[index] = this[index].copyWithQuantity(quantity)
                }
            }
        }
    }
}
