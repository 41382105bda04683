package app.menu.editor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.pos.RepositoryProvider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.ui.pos.insertPosRestaurant
import mk.ebar.management.ui.settings.menu.MenuEditorActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The menu editor opened on a menu lists its categories, and a category's items once chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class MenuEditorHostTest {
    private fun texts(v: View): List<String> =
        (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) + if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    @Test
    fun theMenusCategoriesThenTheChosenCategorysItems() {
        val editor = openEditor()
        idle()
        assertTrue(texts(editor.window.decorView).contains("Grill"))
        assertTrue(!texts(editor.window.decorView).contains("Burger"))

        var row = grillRow(editor)
        row.performClick()
        idle()
        assertTrue(texts(editor.window.decorView).contains("Burger"))
    }

    /** The menu editor of menu 450 after a sign-in on a POS restaurant. */
    private fun openEditor(): MenuEditorActivity {
        pos.ui.signIn()
        runBlocking(Dispatchers.IO) { RepositoryProvider.syncer!!.database.insertPosRestaurant() }
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuEditorActivity::class.java).putExtra("menu_id", 450L)
        return Robolectric.buildActivity(MenuEditorActivity::class.java, intent).setup().get()
    }

    /** The clickable row that holds the Grill category. */
    private fun grillRow(editor: MenuEditorActivity): View {
        var row: View = ArrayList<View>().also { editor.binding.root.findViewsWithText(it, "Grill", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!row.isClickable) row = row.parent as View
        return row
    }

    private fun shownButtons(v: View): Int =
        (if (v is android.widget.ImageButton && v.isShown) 1 else 0) + if (v is ViewGroup) (0 until v.childCount).sumOf { shownButtons(v.getChildAt(it)) } else 0

    /** A phone's editor (its add-item button shows before a category is chosen). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    fun addItemWaitsForACategoryAndTheChosenRowShowsItsButtons() {
        val editor = openEditor()
        idle()
        // No category chosen yet: the add-item button asks for nothing and nothing fails.
        editor.binding.subtitleText.performClick()
        idle()
        var row = grillRow(editor)
        assertTrue(shownButtons(row) == 0)
        row.performClick()
        idle()
        // The chosen category's row offers its rename and remove buttons, also after an added item reloads the categories.
        assertTrue(shownButtons(row) == 2)
        editor.binding.subtitleText.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.ui.dialog.TextInputDialog).apply { getBinding().input.setText("Steak"); findViewById<View>(mk.ebar.management.R.id.view_00ae)!!.performClick() }
        idle()
        row = grillRow(editor)
        assertTrue(shownButtons(row) == 2)
    }

    /** The chosen category's rename and icon are stored (its row and its name's translation read back from the database) and its row shows the new name. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aCategorysRenameAndIconAreStored() {
        val editor = openEditor()
        val db = RepositoryProvider.syncer!!.database
        idle()
        var row = grillRow(editor)
        row.performClick()
        idle()
        val binding = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.MenuCategoryBinding>(row)!!
        val category = binding.category!!
        binding.titleView.performClick()
        idle()
        val picker = editor.supportFragmentManager.findFragmentByTag("icon_chooser") as IconPickerDialog
        picker.onItemClick(row, picker.viewModel.icons.value!!.first { it.name.contains("beer") })
        binding.moreButton.performClick()
        idle()
        val dialog = editor.supportFragmentManager.findFragmentByTag("translation_${category.name}") as app.pos.ui.TranslationEditDialog
        val name = ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "Grill", View.FIND_VIEWS_WITH_TEXT) }.first { it is android.widget.EditText } as android.widget.EditText
        name.setText("Steaks")
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.ContentCategoryListBinding>(dialog.requireView())!!.mButtonB.performClick()
        idle()
        fun read(sql: String) = db.openHelper.readableDatabase.query(sql, arrayOf<Any>(category.id)).use { it.moveToFirst(); it.getString(0) }
        assertTrue(read("select icon from MenuCategory where id = ?").contains("beer"))
        assertTrue(read("select t.en from MenuCategory c join Translation t on t.id = c.name where c.id = ?") == "Steaks")
        // The open editor's row shows the new name at once.
        assertTrue(texts(editor.window.decorView).contains("Steaks"))
    }

    /** Two categories added by name through the add button's dialog (an empty name is refused first) are both stored. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun twoCategoriesAddedByNameAreBothStored() {
        val editor = openEditor()
        val db = RepositoryProvider.syncer!!.database
        idle()
        fun confirm(name: String) = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.ui.dialog.TextInputDialog).apply {
            getBinding().input.setText(name)
            findViewById<View>(mk.ebar.management.R.id.view_00ae)!!.performClick()
            idle()
        }
        editor.binding.titleText.performClick()
        assertTrue(confirm("").isShowing)
        assertTrue(!confirm("Drinks").isShowing)
        editor.binding.titleText.performClick()
        confirm("Desserts")
        val names = db.openHelper.readableDatabase.query("select t.en from MenuCategory c join Translation t on t.id = c.name where c.menuId = 450").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertTrue(names.toString(), names.containsAll(listOf("Drinks", "Desserts")))
    }
}
