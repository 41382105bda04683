/*
 * Duplicates a product under a freshly generated id, then copies its product items so that they
 * point at the new row. The items are attached to the id returned by insert, not to newId.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.data.model.Product

class ProductCopyAction(
    private val owner: PosRepository,
    private val product: Product,
) {
    suspend operator fun invoke() {
        val newId = AppUtils.nextId()
        val insertId = owner.database.productDao.insert(
            product.copy(
                id = newId,
                // A zero tax type id is stored as no tax type
                taxTypeId = product.taxTypeId.takeIf { it != 0L }
            )
        )
        owner.database.productItemDao.getByProductId(product.id)
            .map { it.copy(productId = insertId) }
            .let {
                owner.database.productItemDao.insertOrIgnore(it)
            }
    }
}
