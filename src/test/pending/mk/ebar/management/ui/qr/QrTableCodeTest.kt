package mk.ebar.management.ui.qr

import android.content.Intent
import app.receipt3.BaseViewModel
import mk.ebar.management.App
import mk.ebar.management.data.model.RestaurantTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 6: a scanned venue QR code is stored as the table's code; any other code is refused. */
@RunWith(RobolectricTestRunner::class)
class QrTableCodeTest {
    @Test
    fun venueCodeIsStoredOnTheTable() {
        val db = App.viewModelFactory.create(BaseViewModel::class.java).database
        val table = RestaurantTable(posId = 1L, group = "A", floor = 0L, name = "5").also { db.restaurantTableDao().insertOrIgnore(it) }
        val activity = Robolectric.buildActivity(QRScannerActivity::class.java, Intent().putExtra("restaurant_table", table.id)).setup().get()

        assertFalse(activity.handleScannedCode("https://elsewhere.example/t/ZZ-9"))
        assertTrue(activity.handleScannedCode("https://menu.venue-host.example/t/AB-12"))
        var code = ""
        repeat(100) { ShadowLooper.idleMainLooper(); code = db.restaurantTableDao().getById(table.id)!!.code; if (code.isNotEmpty()) return@repeat; Thread.sleep(20) }
        assertEquals("AB-12", code)
    }
}
