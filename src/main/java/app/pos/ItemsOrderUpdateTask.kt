package app.pos

import java.util.ArrayList

class ItemsOrderUpdateTask(
    private val dbHolder: PosRepository,
    private val orderedItems: ArrayList<OrderedItem>
) {

    suspend fun run() {
        // The whole given ordering is written in one DAO call.
        dbHolder.database.menuItemDao().setItemsOrder(orderedItems)
    }

}
