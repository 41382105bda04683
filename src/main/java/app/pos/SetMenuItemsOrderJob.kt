package app.pos

import java.util.ArrayList

class SetMenuItemsOrderJob(
    private val repository: MenuRepository,
    private val items: ArrayList<MenuItemPositionWithId>,
) {
    suspend operator fun invoke() {
        // The whole list is written in a single DAO call.
        repository.database.menuItemGroupDao().setItemsOrder(items)
    }
}
