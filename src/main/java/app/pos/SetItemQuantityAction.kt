package app.pos

class SetItemQuantityAction(
    private val owner: MenuRepository,
    private val itemId: Long,
    private val quantity: Double
) {
    /**
     * Quantity is a Double, so fractional amounts are stored as given.
     */
    suspend fun invoke() {
        (owner.getDatabase().menuItemGroupItemDao().updateQuantity(itemId, quantity))
    }
}
