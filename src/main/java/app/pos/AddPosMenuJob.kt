/*
 * Appends an item to a POS menu at one past the menu's highest display index, passing 0 as the row
 * id.
 */
package app.pos

import mk.ebar.management.data.model.PosMenu

class AddPosMenuJob(
    private val menuId: Long,
    private val itemId: Long,
    private val owner: PosRepository,
) {
    suspend operator fun invoke() {
        val displayIndex = owner.getDatabase().posMenuDao().getMaxDisplayIndex(menuId) + 1
        owner.getDatabase().posMenuDao().insertOrIgnore(PosMenu(0, menuId, itemId, displayIndex))
    }
}
