/*
 * Adds a new menu item group under thirdLevelId with a generated id, one past the highest display
 * index stored there; a highest index of 4 gives 5.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.data.model.MenuItemGroup

class MenuGroupInsertTask(
    private val dbHolder: PosRepository,
    private val thirdLevelId: Long
) {

    suspend fun run() {
        val displayIndex = dbHolder.database.menuItemGroupDao().getHighestDisplayIndex(thirdLevelId) + 1
        dbHolder.database.menuItemGroupDao().insertOrIgnore(MenuItemGroup(AppUtils.generateId(), thirdLevelId, null, displayIndex, 1.0, 1.0))
    }

}
