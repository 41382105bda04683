/*
 * Calls MenuCategoryClickHandler.onItemClick twice with one category and checks
 * MenuEditorViewModel's selected category, its item source and its tab. The first click selects
 * the category and stays on tab 0; the second click on the same category moves to tab 1.
 */
package app.menu.editor

import android.view.View
import androidx.fragment.app.FragmentActivity
import mk.ebar.management.App
import mk.ebar.management.data.model.MenuCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import pos.ui.signIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu editor: a category's click shows its items; clicking the selected one again opens the items tab. */
@RunWith(RobolectricTestRunner::class)
class MenuEditorCategoryTest {

    @Test
    fun categoryClickFollowsItsItemsAndTheSecondClickSwitchesTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        signIn()
        val editor = App.viewModelFactory.create(MenuEditorViewModel::class.java)
        val handler = MenuCategoryClickHandler(activity, editor)
        // The test stores nothing, so the handler works from the category object it is given.
        val drinks = MenuCategory(5, menuId = 1, name = 5, displayIndex = 0)

        handler.onItemClick(View(activity), drinks)
        assertEquals(drinks, editor.selectedCategory.value)
        // The first click sets the source the items list follows.
        assertNotNull(editor.menuItemsSource.source)
        assertEquals(0, editor.selectedTab.value)

        handler.onItemClick(View(activity), drinks)
        // A second click on the already selected category switches to the items tab.
        assertEquals(1, editor.selectedTab.value)
    }
}
