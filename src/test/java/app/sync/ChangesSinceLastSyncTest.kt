/*
 * Starts a SyncServerStandIn on a free port, builds a device database through device, and asks its
 * sync manager for changes in the restaurant context's manage scope. A first call since 0 gives a
 * time mark. A row inserted after that mark is returned for restaurant 1 but not for restaurant 2.
 * Deleting the row after the next mark comes back as a single DELETE record.
 */
package app.sync

import app.deviceid.device
import app.query.graph.ChangeType
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SyncServerStandIn

/** What a device that synced before gets on subscribing again: the changes made since its last sync (SyncLambda), a deleted row as a delete. */
@RunWith(RobolectricTestRunner::class)
class ChangesSinceLastSyncTest {
    @Test
    fun aDeviceGetsTheChangesSinceItsLastSync() = runBlocking {
        val server = SyncServerStandIn(ServerSocket(0).use { it.localPort }).start()
        val (sqlite, manager) = device("changes", server.url, "cloud")
        val scope = manager.syncSetup.context("restaurant").scope("manage")
        val sync = manager.syncManager
        // Everything up to now counts as synced, and its time is the mark for the next call.
        val before = sync.getChanges(scope, 1L, 0L).time

        sqlite.execSQL("INSERT INTO RestaurantConfig (id, restaurantId, config, value) VALUES (20, 1, 'AUTO_VACUUM_ON_START', 1)")
        val inserted = sync.getChanges(scope, 1L, before)
        assertEquals(listOf(20L), inserted.records.filter { it.action != ChangeType.DELETE }.map { it.values["id"]?.value })
        // Restaurant 2 gets nothing, because the new row belongs to restaurant 1.
        assertEquals(0, sync.getChanges(scope, 2L, before).records.size)

        sqlite.execSQL("DELETE FROM RestaurantConfig WHERE id = 20")
        // Asking from inserted.time leaves out the insert, so only the delete is returned.
        val deleted = sync.getChanges(scope, 1L, inserted.time).records
        assertEquals(listOf(ChangeType.DELETE), deleted.map { it.action })
        manager.closeAll()
        server.stop()
    }
}
