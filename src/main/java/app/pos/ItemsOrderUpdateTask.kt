package app.pos

import java.util.ArrayList

/** A menu item in its new place (the element of a reordered list). */
typealias OrderedItem = mk.ebar.management.data.model.MenuItem

class ItemsOrderUpdateTask(
    private val dbHolder: PosRepository,
    private val orderedItems: ArrayList<OrderedItem>
) {

    suspend fun run() {
        // The whole given ordering is written in one DAO call.
        dbHolder.database.menuItemDao().setItemsOrder(orderedItems.map { it.id })
    }

}
