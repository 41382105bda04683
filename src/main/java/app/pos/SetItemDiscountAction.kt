package app.pos

import mk.ebar.management.data.model.MenuItem

class SetItemDiscountAction(
    private val owner: MenuRepository,
    private val item: MenuItem,
    private val discount: Double
) {
    /**
     * Writes the discount directly to the local row for item.id.
     */
    suspend fun invoke() {
        (owner.getDatabase().menuItemDao().setDiscount(item.id, discount))
    }
}
