/*
 * Drops the stored scopes named "settlements" for the given record id.
 */
package app.pos

class RefreshSettlementsJob(
    private val owner: RestaurantSyncController,
    private val recordId: Long,
) {
    suspend operator fun invoke() {
        owner.components.scopeStore.removeScopes(recordId, "settlements")
    }
}
