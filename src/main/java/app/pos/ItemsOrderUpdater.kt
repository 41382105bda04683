package app.pos

class ItemsOrderUpdater(
    val repository: OrderViewModel,
    val items: ArrayList<TableWithOrder>
) {

    fun execute() {
        // Passes the whole list in one DAO call.
        repository.database.restaurantTableDao().setItemsOrder(tables = items)
    }
}
