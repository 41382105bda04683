/*
 * A suspending job that deletes a single restaurant table by its id through the table DAO.
 */
package app.pos

class RemoveTableJob(
    private val repository: OrderViewModel,
    private val tableId: Long
) {
    suspend operator fun invoke() {
        repository.database.restaurantTableDao().remove(id = tableId)
    }
}
