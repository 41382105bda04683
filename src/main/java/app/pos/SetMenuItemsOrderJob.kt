package app.pos

import java.util.ArrayList

/** A menu item group in its new place (the element of a reordered list). */
typealias MenuItemPositionWithId = mk.ebar.management.data.model.MenuItemGroup

class SetMenuItemsOrderJob(
    private val repository: MenuRepository,
    private val items: ArrayList<MenuItemPositionWithId>,
) {
    suspend operator fun invoke() {
        // The whole list is written in a single DAO call.
        repository.database.menuItemGroupDao().setItemsOrder(items.map { it.id })
    }
}
