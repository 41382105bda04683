package app.pos

import app.deviceid.closeAllLambda
import kotlinx.coroutines.runBlocking

class ClearCacheAction(
    private val owner: RestaurantSyncController
) {
    suspend fun invoke() {
        // runBlocking holds the calling thread until closeAllLambda on ralveNor completes.
        runBlocking(block = closeAllLambda(owner.components.ralveNor))
    }
}
