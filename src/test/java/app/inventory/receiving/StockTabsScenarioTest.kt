package app.inventory.receiving

import mk.ebar.management.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start: goods received show in the stock settings' Stock tab (summed per item) and Stock transfer tab (row by row). */
@RunWith(RobolectricTestRunner::class)
class StockTabsScenarioTest {
    @Test
    fun goodsReceivedShowInTheStockAndTransfersTabs() {
        val screen = Screen.launch()
        listOf("type Email ana@bar.test", "type Password secret1", "tap Log in", "tap Bar Centar", "tap Settings", "type view_014c 4321",
            "enter view_014c", "tap navigation_receiving", "tap Goods received", "tap Add", "type sending_number OTP-3107", "tap Employee",
            "type view_014c 4321", "enter view_014c", "tap Sender", "tap Fresh Foods", "tap Add row", "tap Add row", "tap Stock type",
            "tap Draft beer", "type Quantity 30", "type Price 95", "tap Stock type #2", "tap Draft beer", "type 0.0 5", "type 0.0 90",
            "tap Save", "tap Stock").forEach { screen.perform(it) }
        // Draft beer in the Main warehouse: 30 and 5 received
        assertTrue(screen.describe(), screen.describe().contains("Draft beer @ Main warehouse: 35"))
        screen.perform("tap Stock transfer")
        assertTrue(screen.describe(), screen.describe().let { it.contains("Draft beer @ Main warehouse: 30") && it.contains("Draft beer @ Main warehouse: 5") })
    }
}
