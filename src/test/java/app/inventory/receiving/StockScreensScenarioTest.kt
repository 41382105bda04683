/*
 * Runs the app from launch through Screen's text commands, such as typing into fields, tapping
 * labels and entering the settings PIN. It then checks the stored results with raw SQL counts
 * against the app database.
 */
package app.inventory.receiving

import mk.ebar.management.Screen
import mk.ebar.management.data.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** From the start, at the start's phone size: goods received with a sender and two rows (listed by the sender's name), and the product editor's Save. */
@RunWith(RobolectricTestRunner::class)
class StockScreensScenarioTest {
    /**
     * Shared prefix: log in, pick the restaurant, open Settings and enter PIN 4321.
     */
    private val settings = listOf("type Email ana@bar.test", "type Password secret1", "tap Log in", "tap Bar Centar", "tap Settings",
        "type view_014c 4321", "enter view_014c")

    /**
     * Reads the first column of the first row; a count(*) query returns exactly one row.
     */
    private fun count(sql: String) =
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun goodsReceivedWithASenderAndTwoRowsIsSavedAndListed() {
        // One Screen both performs the steps and describes what is on screen afterwards.
        val screen = Screen.launch()
        (settings + listOf("tap navigation_receiving", "tap Goods received", "tap Add", "type sending_number OTP-2291",
            "tap Employee", "type view_014c 4321", "enter view_014c", "tap Sender", "tap Fresh Foods", "tap Add row", "tap Add row",
            "tap Stock type", "tap Draft beer", "type Quantity 30", "type Price 95", "tap Stock type #2", "tap Cheese",
            "type 0.0 4", "type 0.0 410", "tap Save")).forEach { screen.perform(it) }
        // The list names the sender by its name (Fresh Foods), not by its name's translation id (1116).
        assertTrue(screen.describe(), screen.describe().let { it.contains("OTP-2291") && it.contains("Fresh Foods") && !it.contains("1116") })
        // Exactly one receiving must carry this number together with these sender and employee
        // ids.
        assertEquals(1, count("SELECT count(*) FROM ReceivingStock WHERE sendingNumber = 'OTP-2291' AND senderId = 20 AND employeeId = 1"))
        // Both rows are matched by stock type, quantity and price: 8001 with 30 at 95, and 6102
        // with 4 at 410, as typed for the first and second rows.
        assertEquals(2, count("SELECT count(*) FROM ReceivingStockItem i JOIN ReceivingStock r ON r.id = i.receivingStockId WHERE r.sendingNumber = 'OTP-2291' " +
            "AND ((i.stockType = 8001 AND i.quantity = 30 AND i.price = 95) OR (i.stockType = 6102 AND i.quantity = 4 AND i.price = 410))"))
    }

    @Test
    fun theProductEditorsSaveKeepsANewPrice() {
        // "type 250.0 270" replaces the Burger's price field that shows 250.0.
        val screen = Screen.launch()
        (settings + listOf("tap navigation_stock", "tap Products", "tap Burger", "type 250.0 270", "tap Save")).forEach { screen.perform(it) }
        // Product 6001 must now hold the new price of 270.
        assertEquals(1, count("SELECT count(*) FROM Product WHERE id = 6001 AND price = 270"))
    }
}
