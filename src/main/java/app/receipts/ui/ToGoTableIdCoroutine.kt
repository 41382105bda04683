/*
 * Returns the id that receiptManager's getOrCreateVirtualTable gives for the current restaurant
 * and VirtualTableType.TO_GO. run is a suspend function, so it must be called from a coroutine.
 */
package app.receipts.ui

import mk.ebar.management.data.model.VirtualTableType

internal class ToGoTableIdCoroutine(private val owner: UniformReceiptsFragment)
{
    suspend fun run(): Long {
        val viewModel = owner.createViewModel()
        val restaurantId = owner.createViewModel().receiptManager.currentRestaurantId()

        val toGo = VirtualTableType.TO_GO
        val toGoTableId = viewModel.receiptManager.getOrCreateVirtualTable(restaurantId, toGo)

        return toGoTableId
    }
}
