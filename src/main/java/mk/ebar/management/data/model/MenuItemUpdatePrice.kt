/*
 * Prices a menu item by summing the products picked to fill each group's minimum quantity, then
 * passes the total to updateItemPrice. Implementers supply the two lookups and the write.
 */
package mk.ebar.management.data.model

interface MenuItemUpdatePrice {
    fun getMenuItemGroupProducts(groupId: Long): List<MenuItemGroupItemProduct>
    fun getMenuItemGroups(menuItemId: Long): List<MenuItemGroup>

    fun updatePrice(menuItemId: Long) {
        var price = 0.0
        val groups: List<MenuItemGroup> = getMenuItemGroups(menuItemId)
        groups.forEach { group ->
            if (group.minQuantity == 0.0) {
                return@forEach
            }
            val groupItems: MutableList<MenuItemGroupItemProduct> =
                    getMenuItemGroupProducts(group.id).toMutableList()
            var priceTemp = group.minQuantity
            // Pick products with a set quantity first, then the main product, then any remaining one
            while (priceTemp > 0.0 && groupItems.isNotEmpty()) {
                var product = groupItems.find { it.quantity > 0.0 }
                if (product == null) {
                    product = groupItems.find { it.mainProduct }
                }
                if (product == null) {
                    val distinct = groupItems.firstOrNull()
                    if (distinct != null) {
                        product = distinct
                    } else {
                        break
                    }
                }
                var quantity: Double = product.quantity
                // Example: with minQuantity 2, product A (quantity 0.5, price 3) and main product
                // B (quantity 0, price 5), A counts as 1 unit for 3, then B for 5, giving 8.
                if (quantity < 1.0) {
                    quantity = 1.0
                }
                price += product.price * quantity
                priceTemp -= quantity
                // Removing the picked product guarantees progress, so the loop ends when the
                // minimum is reached or no products are left.
                groupItems.remove(product)
            }
        }
        // This also runs when no group adds anything, which stores a price of 0.
        updateItemPrice(menuItemId, price)
    }

    fun updateItemPrice(menuItemId: Long, price: Double)
}
