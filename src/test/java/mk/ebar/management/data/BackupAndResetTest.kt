package mk.ebar.management.data

import android.os.Looper
import app.network.ApiClient2
import app.pos.DatabaseBackupJob
import app.pos.MenuRepository
import app.pos.RepositoryProvider
import app.pos.ResetDatabaseJob
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import mk.ebar.management.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pos.ui.signIn

/** The backup zips the session's database and uploads it to the backend; the reset deletes the file and ends the session. */
@RunWith(RobolectricTestRunner::class)
class BackupAndResetTest {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun backupUploadsTheZippedDatabaseThenResetDeletesIt() {
        val backend = Screen.backend()
        signIn()
        // the upload goes with the backend session a log in leaves in the cookie store
        ApiClient2.instance.login("ana@bar.test", "secret1").execute()
        val app = RuntimeEnvironment.getApplication()
        val controller = RepositoryProvider.getRepository(app)
        runBlocking(Dispatchers.IO) { DatabaseBackupJob(false, app, MenuRepository(app, controller)).run() }
        val upload = backend.uploads.entries.single { it.key.startsWith("7/") && it.key.endsWith(".zip") }
        val names = ZipInputStream(upload.value.inputStream()).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        assertTrue(names.toString(), "ebar-user.db" in names)

        // The reset's last step runs on the main thread.
        val reset = GlobalScope.async(Dispatchers.IO) { ResetDatabaseJob(controller)() }
        while (!reset.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        runBlocking { reset.await() }
        assertFalse(app.getDatabasePath("ebar-user.db").exists())
    }

    /** Reset on the dashboard (Sign in account, Reset) leaves it before the database goes, so no thread dies on its screens' queries; a new log in shows Bar Centar. */
    @Test
    fun resetOnTheDashboardThenLogInAgain() {
        val died = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> died += e }
        try {
            val screen = Screen.launch().type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in").tap("Bar Centar")
            screen.tap("Sign in account").tap("Reset")
            assertEquals("LoginActivity", screen.current.javaClass.simpleName)
            screen.type("Email", "ana@bar.test").type("Password", "secret1").tap("Log in")
            assertTrue(screen.describe(), screen.describe().contains("Bar Centar"))
            assertTrue(died.toString(), died.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
