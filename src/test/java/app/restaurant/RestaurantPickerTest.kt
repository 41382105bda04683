/*
 * Drives the restaurant picker through Screen. In the first test, logging in lists the user's
 * restaurants with her roles, and signing out returns to LoginActivity. The second test starts a
 * real PosService, tells the backend where it listens, and expects the picker to show it and open
 * its dashboard. Its finally block clears that backend entry, destroys the service and probes the
 * port until the LAN server has stopped, so later tests find the port free.
 */
package app.restaurant

import android.net.ConnectivityManager
import app.deviceid.eventually
import java.net.Socket
import kotlinx.coroutines.runBlocking
import mk.ebar.management.Screen
import mk.ebar.management.services.PosService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import pos.ui.signIn

/** The restaurant picker. */
@RunWith(RobolectricTestRunner::class)
class RestaurantPickerTest {
    @Test
    fun thePickerListsTheUsersRestaurantsWithHerRoleAndSignsOut() {
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")
        val shown = screen.describe()
        // The assertion message is the whole screen dump, so a failure shows what was on screen.
        assertTrue(shown, shown.contains("Bar Centar") && shown.contains("Owner") && shown.contains("Kafe Ohrid") && shown.contains("Manager"))
        // Sign-out asks for confirmation, and the activity only changes after OK.
        screen.tap("Sign out users").tap("OK")
        assertEquals("LoginActivity", screen.current.javaClass.simpleName)
    }

    /** Kasa 1 runs on a signed-in POS device whose PosService serves the local network: the picker finds it through <syncUrl>/device. */
    @Test
    fun thePickerFindsAPosOnTheLocalNetwork() {
        signIn()
        val pos = Robolectric.buildService(PosService::class.java).create()
        try {
            // Every registered network callback is told that a network is available, as a device
            // would report on connecting.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).networkCallbacks
                .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            // POS 100 gets this service's terminal UUID and a sync URL built from the loopback
            // address and the ports 9102 and 9112, so the picker's lookup reaches this device.
            Screen.backend().updatePos(100, pos.get().terminalUuid, PosService.buildSyncUrl(listOf("127.0.0.1"), 9102, 9112, "Bar", ""))
            val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")
            assertTrue(screen.describe(), screen.describe().contains("Kasa 1"))
            // its row opens the restaurant's dashboard (which syncs with that POS)
            assertTrue(screen.tap("Kasa 1").describe(), screen.describe().contains("Sign in account"))
        } finally {
            // Clearing the entry keeps later tests from seeing this POS.
            Screen.backend().updatePos(100, null, null)
            pos.destroy()
            // Probes port 9102 until the LAN server has stopped, so the port is free for later
            // tests.
            runBlocking { eventually("the LAN server stopped") { runCatching { Socket("127.0.0.1", 9102).close() }.exceptionOrNull() } }
        }
    }
}
