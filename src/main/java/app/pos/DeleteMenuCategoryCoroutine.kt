/*
 * Deletes one menu category by its id through the repository database's menuCategoryDao, run
 * directly or as a suspend function whose scope is ignored.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

import mk.ebar.management.data.model.MenuCategory

class DeleteMenuCategoryCoroutine(
    private val repository: MenuRepository,
    private val category: MenuCategory
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded, and the primary constructor is used.
     */
    constructor(repository: MenuRepository, category: MenuCategory, continuation: Any?) : this(repository, category)

    override suspend fun invoke(scope: CoroutineScope) = run()



    suspend fun run() {
        repository.getDatabase().menuCategoryDao.delete(category.id)
    }
}
