package mk.ebar.management.ui.pos

import android.content.Intent
import mk.ebar.management.Screen
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.ProductionDepartment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 5, jobs 2 and 7: the POS screen and the kitchen display, reached as a person reaches them. */
@RunWith(RobolectricTestRunner::class)
class PosScreensTest {
    private fun signedIn() = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")

    @Test
    fun aPosRowOfTheDashboardOpensThePosScreenWithItsSignInPrompt() {
        val screen = signedIn().tap("Bar Centar").tap("Kasa 1")
        assertEquals("PoSOrdersActivity", screen.current.javaClass.simpleName)
        val pos = screen.current as PoSOrdersActivity
        assertEquals(100L, pos.posId)
        // Nobody is signed in on the POS yet: the prompt for a PIN or card shows.
        assertEquals(true, pos.viewModel.session.loginVisible.value)
    }

    @Test
    fun theKitchenDisplayShowsItsDepartmentAndLeavesWithoutARestaurant() {
        signedIn()
        val app = RuntimeEnvironment.getApplication()
        val department = ProductionDepartment(name = 0L, restaurantId = 10L, productionCategoryId = 0L, warehouseId = 0L)
        AppDatabase.getInstance(app).productionDepartmentDao().insert(department)
        val intent = Intent(app, ProductionOrdersActivity::class.java)
            .putExtra("production_department_id", department.id).putExtra("restaurant_id", 10L)
        val display = Robolectric.buildActivity(ProductionOrdersActivity::class.java, intent).setup().get()
        assertTrue(!display.isFinishing)

        // The code's rule: with no restaurant the display closes at once.
        val alone = Robolectric.buildActivity(ProductionOrdersActivity::class.java,
            Intent(app, ProductionOrdersActivity::class.java).putExtra("production_department_id", department.id)).setup().get()
        assertTrue(alone.isFinishing)
    }
}
