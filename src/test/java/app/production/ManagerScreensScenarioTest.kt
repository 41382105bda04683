package app.production

import mk.ebar.management.Screen
import mk.ebar.management.data.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The scenario from the start (src/test/scenarios/9-manager-screens.txt): the manager's settings, stock and the POS's counters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ManagerScreensScenarioTest {
    @Test
    fun settingsStockAndCountersKeepWhatTheManagerEnters() {
        val screen = Screen.launch()
        val actions = Screen.scenario("9-manager-screens.txt")
        val shown = actions.map { screen.perform(it); it to screen.describe() }
        fun after(action: String) = shown.last { it.first == action }.second
        // the Restaurant page shows the restaurant's name and the tax types' row; the new warehouse is listed; the counters list the POS's Beer tap
        assertTrue(after("enter view_014c"), shown.first { it.first == "enter view_014c" }.second.let { it.contains("\"Bar Centar\"") && it.contains("Tax types") })
        assertTrue(after("tap New warehouse"), shown.first { it.first == "tap view_00ae" }.second.contains("\"Depot\""))
        assertTrue(after("tap Inventory counters"), after("tap Inventory counters").contains("Beer tap"))
        // the stock types list the seeded type beside the new one
        assertTrue(shown.first { it.first == "tap OK" }.second.let { it.contains("Draft beer") && it.contains("Coffee beans") })
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        fun count(sql: String) = db.query(sql).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, count("SELECT count(*) FROM ProductionDepartment d JOIN Translation t ON t.id = d.name WHERE 'Bar counter' IN (t.en, t.mk)"))
        assertEquals(1, count("SELECT count(*) FROM Restaurant WHERE id = 10 AND workingHours = '09-23'"))
        assertEquals(1, count("SELECT count(*) FROM Warehouse w JOIN Translation t ON t.id = w.name WHERE t.en = 'Depot'"))
        assertEquals(1, count("SELECT count(*) FROM StockType s JOIN Translation t ON t.id = s.name WHERE 'Coffee beans' IN (t.en, t.mk)"))
        assertEquals(1, count("SELECT count(*) FROM InventoryCounterItem WHERE inventoryCounterId = 8201"))
    }

    /** A production category's tax pickers show its own tax types, and each pick is kept, a second one on the same visit too. */
    @Test
    fun theTaxPickersShowAndKeepTheCategorysTaxTypes() {
        val screen = Screen.launch()
        listOf("type Email ana@bar.test", "type Password secret1", "tap Log in", "tap Bar Centar",
            "cloud TaxType 2 name=DDV5 countryId=1 code=B rate=5.0 active=1",
            "tap Settings", "type view_014c 4321", "enter view_014c", "tap Production categories",
            // take-away, then catering, to DDV5; take-away back to DDV 18% (the in-restaurant tax type)
            "pick DDV 18% 18.00 #2 DDV5 5.00", "wait 1", "pick DDV 18% 18.00 #2 DDV5 5.00", "wait 1",
            "pick DDV5 5.00 DDV 18% 18.00", "wait 1", "tap Restaurant", "tap Production categories", "wait 1"
        ).forEach { screen.perform(it) }
        assertTrue(screen.describe(), screen.describe().contains("DDV5 5.00"))
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        val taxTypes = db.query("SELECT taTaxTypeId, ctTaxTypeId FROM ProductionCategory WHERE id = 3001").use {
            it.moveToFirst(); listOf(it.getLong(0), it.getLong(1))
        }
        assertEquals(listOf(1L, 2L), taxTypes)
    }
}
