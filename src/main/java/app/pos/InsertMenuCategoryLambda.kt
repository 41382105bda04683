/*
 * Inserts a menu category as the last child of a parent, named through a translation entry.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.data.model.MenuCategory

class InsertMenuCategoryLambda(
    private val parentId: Long,
    private val owner: MenuRepository,
    private val categoryName: String,
) {
    suspend operator fun invoke(): Any? {
        // If the parent's highest display index is 4, the new category gets 5.
        val displayIndex = owner.getDatabase().menuCategoryDao().getHighestDisplayIndex(parentId) + 1
        val translationId = owner.getDatabase().translationDao().getOrCreate(categoryName)
        owner.getDatabase().menuCategoryDao().insert(MenuCategory(AppUtils.nextId(), parentId, translationId, displayIndex))
        return Unit
    }
}
