/*
 * Updates the captured product through the product DAO, passing the owner's database along with
 * it.
 */
package app.pos

import mk.ebar.management.data.model.Product

class UpdateProductLambda(val owner: MenuRepository, val product: Product) {
    public final suspend fun invoke() {
        owner.getDatabase().productDao().update(owner.getDatabase(), product)
    }
}
