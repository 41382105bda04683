package mk.ebar.management.ui.pos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.pos.RepositoryProvider
import app.pos.UserDataRepository
import app.pos.ui2.RestaurantItemViewModel
import app.sync.RepositorySupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 5, jobs 2 and 7: the POS screen and the kitchen display, opened as the dashboard opens them. */
@RunWith(RobolectricTestRunner::class)
class PosScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var database: AppDatabase

    /** Signs user 7 in as the login screen does; the factory's supplier then builds and starts the user's sync repository. */
    @Before
    fun signIn() {
        RepositoryProvider.prefs = null
        RepositoryProvider.syncer = null
        App.viewModelFactory.setLoggedInUser(7, "session=abc", UserProfile(User(7), Profile(7, "Ana", null)), emptyList())
        val syncer = RepositorySupplier(App.viewModelFactory, 3).invoke() as UserDataRepository
        database = syncer.database
        database.openHelper.writableDatabase
        runBlocking { syncer.start() }
    }

    @Test
    fun aPosOfTheDashboardOpensThePosScreenWithItsSignInPrompt() {
        val pos = Pos(restaurantId = 10L, name = 0L)
        runBlocking(Dispatchers.IO) { database.posDao().insert(pos) }
        val dashboard = Robolectric.buildActivity(Activity::class.java).setup().get()
        RestaurantItemViewModel.openPosOrders(View(dashboard), pos)

        val screen = Robolectric.buildActivity(PoSOrdersActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pos.id, screen.posId)
        // Nobody is signed in on the POS yet: the prompt for a PIN or card shows.
        assertEquals(true, screen.viewModel.session.loginVisible.value)
    }

    @Test
    fun theKitchenDisplayShowsItsDepartmentAndLeavesWithoutARestaurant() {
        val department = ProductionDepartment(name = 0L, restaurantId = 10L, productionCategoryId = 0L, warehouseId = 0L)
        runBlocking(Dispatchers.IO) { database.productionDepartmentDao().insert(department) }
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
