package app.sync

import mk.ebar.management.Screen
import mk.ebar.management.data.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scenario from the start (src/test/scenarios/4-restaurant-data.txt): the cloud's rows of the restaurant opened reach the device. */
@RunWith(RobolectricTestRunner::class)
class RestaurantDataScenarioTest {
    @Test
    fun openingTheRestaurantBringsTheCloudsRows() {
        val screen = Screen.launch()
        Screen.scenario("4-restaurant-data.txt").forEach(screen::perform)
        // The names follow the user's language once her profile syncs (Ana's is Macedonian).
        val shown = screen.describe()
        assertTrue(shown, shown.contains("Kasa 1") || shown.contains("Каса 1"))
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        assertEquals(3, db.query("SELECT count(*) FROM RestaurantTable WHERE posId = 100").use { it.moveToFirst(); it.getInt(0) })
    }
}
