package app.pos

/** Drops the restaurant's receipts subscription when the kitchen display has been away for a while. */
class UnsubscribeReceipts(private val controller: RestaurantSyncController, private val restaurantId: Long) {
    operator fun invoke() = controller.components.ralveNor.removeScopes(restaurantId, "receipts")
}
