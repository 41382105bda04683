package mk.ebar.management.ui.qr

import android.content.Intent
import app.pos.RepositoryProvider
import app.receipt3.BaseViewModel
import app.restaurant.LoginViewModel
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A scanned venue QR code is stored as the table's code; any other code is refused. */
@RunWith(RobolectricTestRunner::class)
class QrTableCodeTest {
    @Test
    fun venueCodeIsStoredOnTheTable() {
        // Signed in as the login screen leaves it (an earlier test's session dropped first).
        RepositoryProvider.logout()
        RepositoryProvider.prefs = null
        App.viewModelFactory.setLoggedInUser(9, "session=abc", UserProfile(User(9), Profile(9, "Ana", null)), emptyList())
        runBlocking { App.viewModelFactory.create(LoginViewModel::class.java).load() }
        val db = App.viewModelFactory.create(BaseViewModel::class.java).database
        val table = RestaurantTable(posId = 1L, group = "A", floor = 0L, name = "5")
        // The session's database is a plain Room database: its queries run off the main thread.
        thread {
            db.insertRestaurant(3, 9)
            db.posDao().insertOrIgnore(Pos(id = 1L, restaurantId = 3, name = 0L))
            db.restaurantTableDao().insertOrIgnore(table)
        }.join()
        val activity = Robolectric.buildActivity(QRScannerActivity::class.java, Intent().putExtra("restaurant_table", table.id)).setup().get()

        assertFalse(activity.handleScannedCode("https://elsewhere.example/t/ZZ-9"))
        // After the refused code the camera stops; the screen's Scan button starts it again.
        assertTrue(activity.findViewById<android.view.View>(mk.ebar.management.R.id.scanner_button)!!.performClick())
        assertTrue(activity.handleScannedCode("https://menu.venue-host.example/t/AB-12"))
        var code = ""
        for (i in 1..100) {
            ShadowLooper.idleMainLooper()
            thread { code = db.restaurantTableDao().getById(table.id)!!.code }.join()
            if (code.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals("AB-12", code)
    }
}
