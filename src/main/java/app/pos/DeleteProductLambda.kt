/*
 * Deletes the captured product by its id through the owner's product DAO.
 */
package app.pos

import mk.ebar.management.data.model.Product

class DeleteProductLambda(val owner: MenuRepository, val product: Product) {
    public final suspend fun invoke() {
        owner.getDatabase().productDao().delete(product.id)
    }
}
