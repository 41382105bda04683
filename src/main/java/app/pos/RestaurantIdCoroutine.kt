package app.pos

import kotlinx.coroutines.CoroutineScope

// Looks up the restaurant of the active POS.
class RestaurantIdCoroutine(
    private val service: OrderViewModel,
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        // Reads activePosId when invoked, not when this object is built.
        return service.database.posDao().getRestaurantId(service.activePosId) ?: 0L
    }
}
