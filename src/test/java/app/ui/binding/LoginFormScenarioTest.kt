/*
 * Drives the login screen through a scenario file with Screen, comparing the text description of
 * the screen before and after each action. Each assert passes the description as its message, so a
 * failure prints what the screen showed.
 */
package app.ui.binding

import mk.ebar.management.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scenario from the start (src/test/scenarios/8-login-form.txt): the form follows its view model's state. */
@RunWith(RobolectricTestRunner::class)
class LoginFormScenarioTest {

    @Test
    fun theFormFollowsItsViewModelsState() {
        val screen = Screen.launch()
        val first = screen.describe()
        // For each action in the scenario, shown holds the description taken right after that
        // action settles.
        val shown = Screen.scenario("8-login-form.txt").map { screen.perform(it); screen.describe() }
        assertTrue(first, first.contains("Log in") && first.contains("(Password)"))
        assertFalse(first, first.contains("(Name)"))
        // After the first action the form is in reset mode, with the password field gone.
        assertTrue(shown[0], shown[0].contains("Send reset link") && !shown[0].contains("(Password)"))
        val end = shown.last()
        // By the end the form is back to login, and the typed email is still in its field.
        assertTrue(end, end.contains("Log in") && end.contains("(Password)") && end.contains("\"ana@bar.test\""))
    }
}
