/*
 * Wraps a product as a selectable list entry.
 */
package app.item

import mk.ebar.management.data.model.Product

class ProductItem2(val product: Product) : ManagedItem() {

    override fun isSelectable(): Boolean = true

    /**
     * Folds restaurant and product id into one code, e.g. restaurant 3 and product 42 give
     * 30000042, distinct per restaurant while product ids stay below 10000000.
     */
    override val itemIdCode: Long get() = product.restaurantId * 10000000 + product.id

    override fun isSameContent(other: ManagedItem): Boolean = (other is ProductItem2)
            && product.id == other.product.id
            && product.name == other.product.name
            && product.price == other.product.price
}
