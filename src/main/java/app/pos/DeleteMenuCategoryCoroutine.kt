package app.pos

import mk.ebar.management.data.model.MenuCategory

class DeleteMenuCategoryCoroutine(
    private val repository: MenuRepository,
    private val category: MenuCategory
){


    /**
     * Only the category's id is used for the delete.
     */
    suspend fun run() {
        repository.getDatabase().menuCategoryDao.delete(category.id)
    }
}
