/*
 * Sets a menu item's active flag in the database, keyed by the item's id.
 */
package app.pos

import mk.ebar.management.data.model.MenuItem

class SetMenuItemActiveCoroutine(
    private val repository: PosRepository,
    private val item: MenuItem,
    private val active: Boolean
) {
    suspend fun execute(): Unit {
        repository.database.menuItemDao().setActive(item.id, active)
    }
}
