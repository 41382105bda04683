package app.pos

import mk.ebar.management.data.model.MenuItem

class DeleteMenuItemCoroutine(
    private val repository: MenuRepository,
    private val item: MenuItem
){


    /**
     * Only the item's id is used for the delete.
     */
    suspend fun run() {
        repository.getDatabase().menuItemDao.delete(item.id)
    }
}
