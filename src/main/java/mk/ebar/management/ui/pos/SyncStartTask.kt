package mk.ebar.management.ui.pos

import android.content.Context
import android.os.Bundle
import app.pos.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.services.BackgroundSyncService

/**
 * The POS screen went to the background while its real-time sync was off: the background sync
 * service keeps the process alive, the cloud sync connects again and the restaurant's scopes are
 * subscribed (PoSOrdersActivity's extras name the restaurant).
 */
class SyncStartTask(private val extras: Bundle?, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = RepositoryProvider.getRepository(context)
        BackgroundSyncService.start(context)
        repository.autoSyncWithCloud()
        val restaurantId = extras?.getLong("restaurantId", 0L) ?: 0L
        if (restaurantId != 0L) {
            repository.start(restaurantId, false, false)
        }
    }
}
