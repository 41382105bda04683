package app.pos

class NameUpdater(
    val repository: OrderViewModel,
    val id: Long,
    val name: String
) {

    fun execute() {
        // Sets the name of the table with id through the table DAO.
        repository.database.restaurantTableDao().setName(id, name)
    }
}
