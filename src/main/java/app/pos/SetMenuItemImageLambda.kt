/*
 * Stores an image string on one menu item, by its id, through the menu item DAO.
 */
package app.pos

import mk.ebar.management.data.model.MenuItem

class SetMenuItemImageLambda(
    private val owner: MenuRepository,
    private val image: String,
    private val menuItem: MenuItem,
) {
    suspend operator fun invoke(): Any? {
        owner.getDatabase().menuItemDao().setImage(menuItem.id, image)
        return Unit
    }
}
