package app.pos

import kotlinx.coroutines.CoroutineScope

// Clears the stored name of the menu item group with the given id.
class ClearEntityNameCoroutine(
    private val service: MenuRepository,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Performs a single DAO write and returns nothing to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.database.menuItemGroupDao().setName(id, null)
    }
}
