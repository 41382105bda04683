package mk.ebar.management.services

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The POS screen starts the background sync service as a foreground service (Android 8 and later
 * stop the app otherwise) and stops it on leaving.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncServiceTest {

    @Test
    fun startsInTheForegroundAndStops() {
        val app = RuntimeEnvironment.getApplication()
        BackgroundSyncService.start(app)
        val started = shadowOf(app).nextStartedService
        assertEquals(BackgroundSyncService::class.java.name, started.component?.className)

        val service = Robolectric.buildService(BackgroundSyncService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        BackgroundSyncService.stop(app)
        assertEquals(BackgroundSyncService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
