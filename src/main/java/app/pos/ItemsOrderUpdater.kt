package app.pos

/** A table in its new place (the element of a reordered list). */
typealias TableWithOrder = mk.ebar.management.data.model.RestaurantTable

class ItemsOrderUpdater(
    val repository: OrderViewModel,
    val items: ArrayList<TableWithOrder>
) {

    fun execute() {
        // Passes the whole list in one DAO call.
        repository.database.restaurantTableDao().setItemsOrder(items.map { it.id })
    }
}
