package app.sync

import java.io.File
import java.net.ServerSocket
import mk.ebar.management.Screen
import mk.ebar.management.data.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SyncServerStandIn

/** Issue 4's scenario from the start (src/test/scenarios/4-restaurant-data.txt) against the seeded cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class RestaurantDataScenarioTest {
    @Test
    fun openingTheRestaurantBringsTheCloudsRows() {
        val cloud = SyncServerStandIn(ServerSocket(0).use { it.localPort }).seed().start()
        System.setProperty(app.sync2.WebSocketUrlBlock.CLOUD_URL_SETTING, cloud.url)
        val screen = Screen.launch()
        File("../../src/test/scenarios/4-restaurant-data.txt").takeIf { it.exists() }.let { it ?: File("src/test/scenarios/4-restaurant-data.txt") }
            .readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { screen.perform(it) }
        repeat(10) { if (!screen.describe().contains("Kasa 1")) screen.settle() }
        assertTrue(screen.describe(), screen.describe().contains("Kasa 1"))
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        assertEquals(3, db.query("SELECT count(*) FROM RestaurantTable WHERE posId = 100").use { it.moveToFirst(); it.getInt(0) })
        cloud.stop()
    }
}
