/*
 * Stores an icon string for one menu category through its DAO, called directly or as a coroutine
 * block whose scope is not used.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

import mk.ebar.management.data.model.MenuCategory

class SetCategoryIcon(private val db: PosRepository, private val category: MenuCategory, private val icon: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        db.database.menuCategoryDao().setIcon(category.id, icon)
    }
}
