/*
 * Removes the inventoryCounters scopes for one counter id through the owner's ralveNorManager.
 */
package app.pos

class SyncInventoryCountersLambda(
    private val owner: RestaurantSyncController,
    private val counterId: Long,
) {
    suspend operator fun invoke(): Any? {
        owner.components.ralveNorManager.removeScopes(counterId, "inventoryCounters")
        return Unit
    }
}
