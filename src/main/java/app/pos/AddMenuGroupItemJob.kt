/*
 * Links a menu item to a group by inserting a new group-entry row with a fresh id. The row gets
 * one past the group's highest display index, so it sorts last.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.data.model.MenuItemGroupItem

class AddMenuGroupItemJob(
    private val groupId: Long,
    private val itemId: Long,
    private val owner: PosRepository,
) {
    suspend operator fun invoke() {
        owner.getDatabase().menuItemGroupItemDao()
            .add(
                MenuItemGroupItem(
                    AppUtils.nextId(),
                    itemId,
                    groupId,
                    owner.getDatabase().menuItemGroupItemDao().getHighestDisplayIndex(groupId) + 1
                )
            )
    }
}
