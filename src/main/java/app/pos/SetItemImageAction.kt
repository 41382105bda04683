/*
 * Saves an image string for one menu group item, matched by its id, through the group item DAO.
 */
package app.pos

import mk.ebar.management.data.model.MenuItemGroupItem

class SetItemImageAction(
    private val owner: MenuRepository,
    private val item: MenuItemGroupItem,
    private val image: String
) {
    suspend fun invoke() {
        (owner.getDatabase().menuItemGroupItemDao().setImage(item.id, image))
    }
}
