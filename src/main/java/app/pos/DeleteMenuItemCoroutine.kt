/*
 * Deletes one menu item by its id through menuItemDao; invoking it as a suspend function delegates
 * to run() and ignores the scope.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

import mk.ebar.management.data.model.MenuItem

class DeleteMenuItemCoroutine(
    private val repository: MenuRepository,
    private val item: MenuItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()



    suspend fun run() {
        repository.getDatabase().menuItemDao.delete(item.id)
    }
}
