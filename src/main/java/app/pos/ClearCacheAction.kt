package app.pos

import app.deviceid.CloseAllLambda
import kotlinx.coroutines.runBlocking

class ClearCacheAction(
    private val owner: RestaurantSyncController
) {
    suspend fun invoke() {
        // runBlocking holds the calling thread until CloseAllLambda on ralveNor completes.
        runBlocking(block = CloseAllLambda(owner.components.ralveNor))
    }
}
