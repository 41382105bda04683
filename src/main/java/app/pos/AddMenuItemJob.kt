/*
 * Creates a menu item in a group with the next global code and the next display index within that
 * group. Its code and name keys are resolved to translation records.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.data.model.MenuItem

class AddMenuItemJob(
    private val owner: PosRepository,
    private val groupId: Long,
    private val codeKey: String,
    private val nameKey: String,
) {
    suspend operator fun invoke() {
        // The code is one past the highest across all menu items, not per group; a highest of 41
        // gives 42.
        val code = owner.getDatabase().menuItemDao().getHighestCode() + 1
        val index = owner.getDatabase().menuItemDao().getHighestDisplayIndex(groupId) + 1
        // The literal trailing arguments are the same fixed defaults for every new item.
        owner.getDatabase().menuItemDao().insert(
            MenuItem(
                AppUtils.nextId(),
                groupId,
                owner.getDatabase().translationDao().getOrCreate(codeKey),
                index,
                owner.getDatabase().translationDao().getOrCreate(nameKey), "", 0.0, code, 0.0, true, false
            )
        )
    }
}
