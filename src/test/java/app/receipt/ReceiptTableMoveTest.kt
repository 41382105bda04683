package app.receipt

import app.pos.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.ui.pos.leavePos
import mk.ebar.management.ui.pos.openPos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The receipt page's F9: the table picker opens on its POS, and the receipt of T1 moves to the picked T2. */
@RunWith(RobolectricTestRunner::class)
class ReceiptTableMoveTest {
    @Test
    fun f9MovesTheReceiptToThePickedTable() {
        val screen = openPos { restaurantTableDao().insert(RestaurantTable(id = 301, posId = 200, group = "Hall", floor = 0, name = "T2")) }
        try {
            screen.type("PIN", "1234").enter("PIN")
            screen.tap("T1").tap("Grill").tap("Burger").tap("select_article_save").back()
            // The picker names its POS (the restaurant's POS list, localized) on the button above the groups.
            assertSame(screen.key("F9").find("T2").rootView, screen.find("Kasa 1").rootView)
            screen.tap("T2")
            val tables = runBlocking(Dispatchers.IO) {
                RepositoryProvider.syncer!!.database.query("SELECT R.tableId FROM Receipt R WHERE R.totalPrice = 250", null)
                    .use { generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList() }
            }
            assertEquals(listOf(301L), tables)
        } finally {
            screen.leavePos()
        }
    }
}
