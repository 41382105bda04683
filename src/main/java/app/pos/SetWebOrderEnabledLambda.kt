/*
 * Switches web ordering on or off for one menu item, by its id, through the menu item DAO.
 */
package app.pos

import mk.ebar.management.data.model.MenuItem

class SetWebOrderEnabledLambda(
    private val owner: MenuRepository,
    private val menuItem: MenuItem,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(): Any? {
        owner.getDatabase().menuItemDao().setWebOrderEnabled(menuItem.id, enabled)
        return Unit
    }
}
