/*
 * Passes the items' ids, in list order, to the setItemsOrder call of the group item DAO.
 */
package app.pos

import mk.ebar.management.data.model.MenuItemGroupItem

class SetItemsOrderAction(
    private val owner: MenuRepository,
    private val items: ArrayList<MenuItemGroupItem>
) {
    suspend fun invoke() {
        (owner.getDatabase().menuItemGroupItemDao().setItemsOrder(items.map { it.id }))
    }
}
