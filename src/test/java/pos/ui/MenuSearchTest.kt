package pos.ui

import mk.ebar.management.App
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taking orders: the menu's search shows categories, a category's items, or the items every word starts. */
@RunWith(RobolectricTestRunner::class)
class MenuSearchTest {

    private fun category(id: Long, name: String) = MenuCategory(id, menuId = 1, name = id, displayIndex = 0).apply { localizedName = name }
    private fun item(id: Long, categoryId: Long, name: String) =
        MenuItem(id, categoryId, id, 0, 0, "", 100.0, id.toInt(), 0.0).apply { localizedName = name }

    @Test
    fun searchByCategoryOrByWordsInEitherAlphabet() {
        signIn()
        val menu = App.viewModelFactory.create(MenuViewModel::class.java)
        val filter = MenuCategoryFilter(menu.orderViewModel, menu)
        val categories = listOf(category(1, "Пијалоци"), category(2, "Храна"))
        val items = listOf(item(11, 1, "Кафе со млеко"), item(12, 1, "Чај"), item(21, 2, "Пица капричоза"))
            .map { SearchMenuItem(it) }
        fun names(query: String?) = filter(categories, items, query).map { (it as MenuItemRow).menuItem.localizedName }

        // No query: the categories.
        assertEquals(listOf("MenuCategoryItem", "MenuCategoryItem"), filter(categories, items, "").map { it.javaClass.simpleName })
        // A category's name (in Latin letters too) shows its items and marks the category search.
        assertEquals(listOf("Кафе со млеко", "Чај"), names("pijaloci"))
        assertTrue(menu.loading.value!!)
        // Every word must start one of the item's words, in Cyrillic or Latin.
        assertEquals(listOf("Кафе со млеко"), names("кафе мл"))
        assertEquals(listOf("Пица капричоза"), names("kapri"))
        assertFalse(menu.loading.value!!)
        assertTrue(names("kafe pica").isEmpty())
        // Nothing loaded: nothing to show.
        assertTrue(filter(emptyList(), items, "kafe").isEmpty())
    }
}
