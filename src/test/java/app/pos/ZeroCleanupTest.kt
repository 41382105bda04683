package app.pos

import app.sync2.WebSocketUrlBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.Screen
import mk.ebar.management.data.insertRestaurant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 20: the day's maintenance (CacheRetentionCleanup) drops the synced change rows older than its days, and keeps the rest. */
@RunWith(RobolectricTestRunner::class)
class ZeroCleanupTest {
    private val cloudUrl = System.getProperty(WebSocketUrlBlock.CLOUD_URL_SETTING)

    @After
    fun end() {
        Screen.endSession()
        cloudUrl?.let { System.setProperty(WebSocketUrlBlock.CLOUD_URL_SETTING, it) }
    }

    @Test
    fun syncedChangesOlderThanTheDaysGoUnsyncedOrNewerOnesStay() = runBlocking(Dispatchers.IO) {
        // No cloud (an earlier test's stand-in may still answer) marks the rows synced meanwhile.
        System.clearProperty(WebSocketUrlBlock.CLOUD_URL_SETTING)
        pos.ui.signIn()
        val db = RepositoryProvider.syncer!!.database
        db.insertRestaurant(20L, 7L, 3L)
        fun count(where: String) = db.query("SELECT COUNT(*) FROM _UpdateTime WHERE $where", null).use { it.moveToFirst(); it.getInt(0) }
        val all = count("1")
        // Half of the rows synced two days ago, the rest unsynced from then.
        db.openHelper.writableDatabase.execSQL("UPDATE _UpdateTime SET updated = ?, synced = (rowid % 2)", arrayOf(System.currentTimeMillis() - 2 * 86_400_000L))
        val unsynced = count("synced = 0")
        CacheRetentionCleanup(RepositoryProvider.databaseRepository!!.ralveNor, 1.0).invoke()
        assertEquals(unsynced, count("1"))
        assertTrue(all > unsynced && unsynced > 0)
    }
}
