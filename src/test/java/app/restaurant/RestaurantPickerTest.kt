package app.restaurant

import mk.ebar.management.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6, job 1: the restaurant picker. */
@RunWith(RobolectricTestRunner::class)
class RestaurantPickerTest {
    @Test
    fun thePickerListsTheUsersRestaurantsWithHerRoleAndSignsOut() {
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")
        val shown = screen.describe()
        assertTrue(shown, shown.contains("Bar Centar") && shown.contains("Owner") && shown.contains("Kafe Ohrid") && shown.contains("Manager"))
        screen.tap("Sign out users").tap("OK")
        assertEquals("LoginActivity", screen.current.javaClass.simpleName)
    }
}
