/*
 * Updates the quantity of one menu group item, by id, through the group item DAO.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

class SetItemQuantityAction(
    private val owner: MenuRepository,
    private val itemId: Long,
    private val quantity: Double
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored and the call goes straight to invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        (owner.getDatabase().menuItemGroupItemDao().updateQuantity(itemId, quantity))
    }
}
