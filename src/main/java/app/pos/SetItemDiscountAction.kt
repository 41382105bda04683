/*
 * Sets a discount on one menu item, keyed by the item's id, through the menu item DAO.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

import mk.ebar.management.data.model.MenuItem

class SetItemDiscountAction(
    private val owner: MenuRepository,
    private val item: MenuItem,
    private val discount: Double
) : suspend (CoroutineScope) -> Unit {
    /**
     * This is the form for use as a coroutine block; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        (owner.getDatabase().menuItemDao().setDiscount(item.id, discount))
    }
}
