package app.pos

import mk.ebar.management.data.model.MenuCategory

class SetCategoryIcon(private val db: PosRepository, private val category: MenuCategory, private val icon: String) {
    suspend operator fun invoke() {
        // Only the category id is used, so other changed fields are not saved.
        db.database.menuCategoryDao().setIcon(category.id, icon)
    }
}
