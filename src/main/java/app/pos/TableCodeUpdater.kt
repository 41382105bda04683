/*
 * Stores a new code for one restaurant table, found by id.
 */
package app.pos

class TableCodeUpdater(
    val repository: OrderViewModel,
    val tableId: Long,
    val code: String
) {

    fun execute() {
        repository.database.restaurantTableDao().updateCode(tableId, code)
    }
}
