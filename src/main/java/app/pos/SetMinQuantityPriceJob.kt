/*
 * A suspending job that sets a menu item group's minimum quantity through a DAO call that also
 * updates its price.
 */
package app.pos

class SetMinQuantityPriceJob(
    private val repository: MenuRepository,
    private val itemId: Long,
    private val quantity: Double
) {
    suspend operator fun invoke() {
        repository.database.menuItemGroupDao().setMinQuantityAndUpdatePrice(
            menuItemGroupId = itemId,
            quantity = quantity
        )
    }
}
