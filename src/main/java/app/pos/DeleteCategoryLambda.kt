/*
 * Deletes the captured production category from the database by its id, through the owner's
 * production category DAO.
 */
package app.pos

import mk.ebar.management.data.model.ProductionCategory

class DeleteCategoryLambda(val owner: MenuRepository, val category: ProductionCategory) {
    public final suspend fun invoke() {
        owner.getDatabase().productionCategoryDao().delete(category.id)
    }
}
