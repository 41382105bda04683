package app.order.edit

import app.pos.RepositoryProvider
import mk.ebar.management.data.model.*
import mk.ebar.management.ui.pos.leavePos
import mk.ebar.management.ui.pos.openPos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** At a phone's size: the burger's two extras (a group of 0 to 2) and its two ingredients are edited and saved. */
@RunWith(RobolectricTestRunner::class)
class OrderModifiersEditTest {
    private val screen = openPos {
        for ((i, name) in listOf("Onion", "Cheese").withIndex()) {
            translationDao().insertOrIgnore(Translation(id = 406L + i, en = name))
            stockTypeDao().insertOrIgnore(StockType(600L + i, 20, 410, 406L + i, UnitOfMeasure.PIECE, ingredient = true))
            productItemDao().insertOrUpdate(ProductItem(490, 600L + i, 1.0, 0.0, 1.0, 1.0))
        }
        menuItemGroupDao().insertOrIgnore(MenuItemGroup(502, 480, null, 1, 0.0, 2.0))
        for ((i, name) in listOf("Bacon", "Egg").withIndex()) {
            productDao().insertOrIgnore(Product(492L + i, 20, 420, name, price = 60.0 - i * 20, isAddition = true))
            menuItemGroupItemDao().insertOrIgnore(MenuItemGroupItem(512L + i, 492L + i, 502, i, false, 0.0))
        }
    }

    private val database get() = RepositoryProvider.syncer!!.database

    @After
    fun end() = screen.leavePos()

    @Test
    fun anExtraIsPickedAnIngredientDroppedAndTheReceiptShowsIt() {
        screen.type("PIN", "1234").enter("PIN").tap("T1").tap("Grill").tap("Burger").tap("Burger #2")
        // The editor lists the burger and the two extras; an extra is picked, the burger's ingredients open and one is dropped.
        screen.tap("Bacon").tap("Ingredients")
        assertTrue(screen.describe(), screen.find("Cheese").isShown)
        screen.tap("Onion")
        screen.tap("edit_order_items_save").tap("select_article_save")
        val items = runBlocking(Dispatchers.IO) {
            database.query("SELECT I.productName, I.quantity, S.stockTypeId, S.adjQuantity FROM OrderItem I LEFT JOIN OrderItemStockItem S ON S.orderItemId = I.id", null).use { c ->
                generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getDouble(1)} ${c.getLong(2)} ${c.getDouble(3)}" else null }.toList() }
        }
        val shown = screen.describe()
        assertTrue(items.toString(), items.contains("Bacon 1.0 0 0.0") && items.contains("Burger 1.0 600 0.0") && items.contains("Burger 1.0 601 1.0"))
        assertTrue(shown, shown.contains("+ Bacon"))
    }

    @Test
    fun afterTheIngredientsLinesAddedLaterShowInTheMenusOrderList() {
        screen.type("PIN", "1234").enter("PIN").tap("T1").tap("Grill").tap("Burger").tap("Burger #2")
        screen.tap("Bacon").tap("Egg").tap("Ingredients").tap("Onion").back()
        // The burger's line is taller now; the salad added after it shows in the list beside the menu's button.
        val shown = screen.tap("Shopska salad").describe()
        assertTrue(shown, shown.split("Shopska salad").size == 3)
    }
}
