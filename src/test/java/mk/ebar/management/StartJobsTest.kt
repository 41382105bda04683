package mk.ebar.management

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.pos.RepositoryProvider
import app.ui.UpdateActivity
import app.ui.UpdateInfoHandler
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import mk.ebar.management.services.PosService
import app.util2.AppUtils
import java.security.Permission
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import mk.ebar.management.ui.MainActivity
import mk.ebar.management.ui.service.StopServiceActivity

/** The start jobs, run as a person does against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun appStartShowsTheLoginFormWithoutASession() {
        // With no session stored, launch lands on LoginActivity. Once launch has run, the factory
        // App.AppHelper hands out must be a ViewModelProvider.Factory.
        val screen = Screen.launch()
        assertTrue(App.AppHelper.getViewModelFactory() is androidx.lifecycle.ViewModelProvider.Factory)
        assertEquals("LoginActivity", screen.current.javaClass.simpleName)
        assertTrue(screen.describe(), screen.describe().contains("Log in"))
        // the address the backend client really uses
        assertTrue(screen.describe(), screen.describe().contains(System.getProperty("backend.url")))
    }

    @Test
    fun backFromTheRestaurantShowsThePickerAgain() {
        // Each Screen call returns the screen, so the whole walk chains: log in, pick Bar Centar,
        // then back must return to MainActivity, whose picker lists the other restaurant, Kafe
        // Ohrid, again.
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in").tap("Bar Centar").back()
        assertEquals("MainActivity", screen.current.javaClass.simpleName)
        assertTrue(screen.describe(), screen.describe().contains("Kafe Ohrid"))
    }

    @Test
    fun anUpdateCheckWithNoUpdateSaysTheAppIsUpToDate() {
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")
        // The cast holds because logging in leaves MainActivity on top, which the other tests
        // check, so MainActivity is an UpdateActivity. The handler is then called directly with
        // the store's answer instead of waiting for a real store check.
        val activity = screen.current as UpdateActivity
        // Play's own fake answers as the store does when no update is available.
        UpdateInfoHandler(activity, true).invoke(FakeAppUpdateManager(activity).appUpdateInfo.result)
        // Idling the main looper runs whatever the handler posted to the main thread, so the
        // snackbar is already in the view tree when it is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the snackbar's text (a short one: gone once the screen has been still for a few seconds)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        // texts walks the decor view depth first and collects the text of every TextView, so the
        // message is found wherever the snackbar sits in the hierarchy.
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).contains("The app is up to date"))
    }

    @Test
    fun theStopScreenStopsThePosServerByItsStopButtonAlone() {
        // The session and the restaurant pick come first because, as
        // aScreenOpenedWithoutASessionGoesBackToTheStart shows, the stop screen finishes at once
        // when nobody is signed in.
        Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in").tap("Bar Centar")
        // The application's shadow records each service stopped through it, and the last line
        // reads that record.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The intent carries the action pos, the same one the notification's Stop sends in the
        // last test.
        val stop = Screen.open(StopServiceActivity::class.java, Intent("pos"))
        stop.tap("Stop the POS server") // the title
        assertEquals("StopServiceActivity", stop.current.javaClass.simpleName)
        // find on Cancel only checks that the button is there; only the Stop button is clicked, so
        // the stop recorded below has to come from that click and not from opening the screen or
        // tapping its title.
        stop.find("Cancel")
        stop.find("Stop").performClick()
        // nextStoppedService returns the first stop recorded, so an earlier stop, for example one
        // caused by the title tap, would make this assertion fail.
        assertEquals(PosService::class.java.name, app.nextStoppedService?.component?.className)
    }

    @Test
    fun logInReachesMainActivityWithTheRestaurantPicker() {
        // A correct login moves from LoginActivity to MainActivity, and its restaurant picker
        // lists Bar Centar.
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")
        assertEquals("MainActivity", screen.current.javaClass.simpleName)
        assertTrue(screen.describe(), screen.describe().contains("Bar Centar"))
    }

    @Test
    fun mainScreenAsksToOpenDateSettingsWhenAutomaticTimeIsOff() {
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1")
        // AUTO_TIME is set to 0 after the form is filled but before Log in, so automatic time is
        // already off when MainActivity opens and it shows the Set time prompt.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AUTO_TIME, 0)
        screen.tap("Log in")
        assertEquals("MainActivity", screen.current.javaClass.simpleName)
        assertTrue(screen.describe(), screen.describe().contains("Set time"))
    }

    @Test
    fun wrongPasswordShowsTheBackendsError() {
        // A wrong password keeps LoginActivity on top and shows the error text the backend
        // returned.
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "nope123").tap("Log in")
        assertEquals("LoginActivity", screen.current.javaClass.simpleName)
        assertTrue(screen.describe(), screen.describe().contains("Wrong email or password"))
    }

    @Test
    fun resetLinkChangesThePassword() {
        val backend = Screen.backend()
        Screen.launch().tap("Forgot password?").type("Email", "marko@bar.test").tap("Send reset link")
        val link = backend.outbox.last()
        // The link from the mail is opened as an ACTION_VIEW intent, the way a mail app hands a
        // link to the app, and leads to the form where the new password is typed.
        val screen = Screen.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .type("Password", "newpass1").tap("Change password")
        assertTrue(screen.describe(), screen.describe().contains("The password is changed"))
        // This launch carries force_login and then shows the login form, where the new password
        // must now reach MainActivity.
        Screen.launch(Intent(Intent.ACTION_MAIN).putExtra("force_login", true))
            .type("Email", "marko@bar.test").type("Password", "newpass1").tap("Log in").let {
                assertEquals("MainActivity", it.current.javaClass.simpleName)
            }
    }

    @Test
    fun aLanguageChangeRecreatesTheLoginFormInTheNewLanguage() {
        val screen = Screen.launch()
        val form = screen.current
        // The user's language, as her profile brings it (ProfileLocaleLambda), is stored as the app's locale.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit().putString("locale", "mk").commit()
        // settle runs the pending main-thread work, and the identity check below then proves the
        // activity was recreated, not just relabelled.
        screen.settle()
        assertTrue(screen.current !== form)
        // The recreated form reports mk as its app locale's language.
        assertEquals("mk", AppUtils.getAppLocale(screen.current).language)
    }

    @Test
    fun theExampleActionsOpenThePosOfThePickedRestaurant() {
        // The start's example (README): on the way, the restaurant's dashboard lists, once
        // synced from the cloud, its POS terminals and production departments.
        val actions = Screen.scenario("actions-example.txt")
        // Every action except the last leads to the restaurant's dashboard, which must list the
        // Kitchen department; the last action then opens the POS.
        val screen = Screen.launch()
        actions.dropLast(1).forEach(screen::perform)
        assertTrue(screen.describe(), screen.describe().contains("Kitchen"))
        screen.perform(actions.last())
        assertEquals("PoSOrdersActivity", screen.current.javaClass.simpleName)
    }

    @Test
    fun aRestaurantWithoutASubscriptionShowsTheNoSubscriptionDialogOnItsPos() {
        // Kasa 1 is the POS terminal listed on Bar Centar's dashboard.
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in").tap("Bar Centar")
        assertTrue(screen.describe(), screen.describe().contains("Kasa 1"))
        // the cloud's Bar Centar has a subscription; here its row on the device has none
        RepositoryProvider.getRepository(screen.current).components.database.openHelper.writableDatabase
            .execSQL("UPDATE Restaurant SET subscription = ? WHERE id = ?", arrayOf<Any>("NONE", 10L))
        screen.tap("Kasa 1")
        // The dialog's text is read from resources, so the check holds whatever language the app
        // is in.
        val message = RuntimeEnvironment.getApplication().getString(R.string.dialog_no_subscription)
        assertTrue(screen.describe(), screen.describe().contains(message))
        // Tapping Buy closes the POS without buying anything.
        screen.tap("Buy") // buys nothing: the POS closes
        // The POS counts as closed when it is no longer on top or is finishing, and in both cases
        // the dialog's message must be gone.
        assertTrue(screen.describe(), !screen.describe().contains(message) && (screen.current !is mk.ebar.management.ui.pos.PoSOrdersActivity || screen.current.isFinishing))
    }

    @Test
    fun theDashboardsSettingsOpenTheRestaurantSettingsWithTheirTabs() {
        val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")
            .tap("Bar Centar").tap("Settings").type("view_014c", "4321").enter("view_014c") // the owner's PIN
        // The PIN entered with enter opens RestaurantSettingsActivity, and its tabs include Stock
        // and Goods received.
        assertEquals("RestaurantSettingsActivity", screen.current.javaClass.simpleName)
        assertTrue(screen.describe(), screen.describe().contains("Stock") && screen.describe().contains("Goods received"))
    }

    @Test
    fun aReSyncRequestIsMarkedHandledAndTheAppRestarts() {
        val backend = Screen.backend()
        // The poller ends the process (exitProcess): here the exit is refused and recorded, so the tests go on.
        val exits = CopyOnWriteArrayList<Int>()
        // Both checkPermission overrides are empty, so everything else the test run does is
        // allowed; only checkExit changes behaviour.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            // The status is recorded before the throw, so it is kept even though the
            // SecurityException unwinds the poller's thread instead of ending the JVM.
            override fun checkExit(status: Int) { exits += status; throw SecurityException("exit $status") }
        })
        try {
            val screen = Screen.launch()
            // The RE_SYNC request is added before login, so it is already waiting for this user
            // when the poller starts; its id is used later to find the handled copy.
            val id = backend.addDeviceRequest("ana@bar.test", "RE_SYNC")
            screen.type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in").tap("Bar Centar")
            // The poller runs once the restaurant's receipts have synced: the POS set up on this device syncs them (PosSyncCallback).
            screen.tap("Kasa 1").type("PIN", "4321").enter("PIN").tap("Fiscal printer worker").tap("OK").tap("Save")
            // The loop settles one second at a time for at most 120 seconds and stops as soon as
            // an exit is recorded.
            val deadline = System.currentTimeMillis() + 120_000
            while (exits.isEmpty() && System.currentTimeMillis() < deadline) screen.settle(1_000)
            // The expected list [0] means exactly one exit, with status 0. The failure message
            // carries the DeviceRequest log and the screen to show how far the poller got.
            assertEquals(ShadowLog.getLogsForTag("DeviceRequest").joinToString { it.msg } + "\n" + screen.describe(), listOf(0), exits)
            // The backend's copy of the request, found by the id addDeviceRequest returned, must
            // have gained a handled field.
            assertTrue(backend.deviceRequests.first { it.get("id").asLong == id }.has("handled"))
            assertTrue(UpdateActivity.isRestarting)
        } finally {
            // The finally block undoes the process-wide changes even on failure: normal exits come
            // back, the restart flag is cleared, and the request list is emptied while holding its
            // lock.
            System.setSecurityManager(null)
            UpdateActivity.isRestarting = false
            synchronized(backend.deviceRequests) { backend.deviceRequests.clear() }
        }
    }

    @Test
    fun aScreenOpenedWithoutASessionGoesBackToTheStart() {
        Screen.backend()
        // The notification's "Stop" opens this screen; with nobody signed in it has nothing to stop.
        val controller = Robolectric.buildActivity(StopServiceActivity::class.java, Intent("pos")).setup()
        assertTrue(controller.get().isFinishing)
        // On finishing, the screen starts MainActivity, the app's start.
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
    }
}
