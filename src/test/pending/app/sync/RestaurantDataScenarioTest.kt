package app.sync

import java.io.File
import mk.ebar.management.Screen
import mk.ebar.management.data.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 4's scenario from the start (src/test/scenarios/4-restaurant-data.txt): the cloud's rows of the restaurant opened reach the device. */
@RunWith(RobolectricTestRunner::class)
class RestaurantDataScenarioTest {
    @Test
    fun openingTheRestaurantBringsTheCloudsRows() {
        Screen.backend()
        Screen.sync!!.let { if (it.rows("manage").isEmpty()) it.seed() }
        val screen = Screen.launch()
        listOf("../../src/test/scenarios/4-restaurant-data.txt", "src/test/scenarios/4-restaurant-data.txt").map(::File).first { it.exists() }
            .readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { screen.perform(it) }
        repeat(10) { if (!screen.describe().contains("Kasa 1")) screen.settle() }
        assertTrue(screen.describe(), screen.describe().contains("Kasa 1"))
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        assertEquals(3, db.query("SELECT count(*) FROM RestaurantTable WHERE posId = 100").use { it.moveToFirst(); it.getInt(0) })
    }
}
