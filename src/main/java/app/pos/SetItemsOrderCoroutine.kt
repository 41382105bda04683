/*
 * Saves an item ordering through the menu-category DAO; every list element must be a Long, or the
 * cast throws.
 */
package app.pos

class SetItemsOrderCoroutine(
    private val repository: PosRepository,
    private val orderedItems: List<*>
) {
    suspend fun execute(): Unit {
        repository.database.menuCategoryDao().setItemsOrder(orderedItems.map { it as Long })
    }
}
