package app.inventory.ui

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.InventoryCounterItem

/** Deletes one counted state of the counter screen (the confirmed long press). */
class DeleteItemCoroutine(
    private val screen: InventoryCounterFragment,
    private val item: InventoryCounterItem,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        screen.viewModel.database.inventoryCounterItemDao().delete(item.id)
}
