/*
 * Signs in, then drives the session's rfidManager directly from a bare FragmentActivity. The first
 * test points the device URI at a local TCP reader, registers a listener, enables the manager,
 * waits for the reader to connect, shows a card and checks that its UID bytes arrive. The second
 * calls onScan by hand: with two listeners registered, a scan reaches only the one registered
 * last, and once that one is unregistered the next scan reaches the earlier one.
 */
package mk.ebar.management.rfid.reader

import android.nfc.Tag
import androidx.fragment.app.FragmentActivity
import app.pos.MenuRepository
import app.pos.RepositoryProvider
import app.restaurant.tasks.DeviceSettingsViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.RfidReaderStandIn

/**
 * The session's readers manager takes the network reader that the device tools' reader picker sets; a card
 * shown there reaches its listener; a scan goes to the screen on top (the listener registered last).
 */
@RunWith(RobolectricTestRunner::class)
class NetworkRfidReaderTest {

    /**
     * Port 0 lets the system choose a free port, which device.port reports for the URI below.
     */
    @Test
    fun cardLineReachesListener() = RfidReaderStandIn(0).use { device ->
        pos.ui.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = RepositoryProvider.getRepository(activity)
        DeviceSettingsViewModel(MenuRepository(activity, controller)).setDeviceUri("tcp://127.0.0.1:${device.port}")
        var uid: ByteArray? = null
        controller.rfidManager.register(activity, object : RfidScanListener {
            override fun onScan(tagId: ByteArray, tag: Tag?): Boolean = true.also { uid = tagId }
        })
        controller.rfidManager.enable(activity)
        // Up to 100 rounds of idling the main looper, each with a 20 ms sleep while nothing is
        // connected, give the manager about two seconds to connect before the card is shown.
        repeat(100) { ShadowLooper.idleMainLooper(); if (device.clientCount() == 0) Thread.sleep(20) }
        device.present("04A1B2C3")
        repeat(100) { ShadowLooper.idleMainLooper(); if (uid == null) Thread.sleep(20) }
        assertArrayEquals(byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()), uid)
        controller.rfidManager.stopAll(activity)
    }

    @Test
    fun aScanGoesToTheScreenOnTop() {
        pos.ui.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = RepositoryProvider.getRepository(activity).rfidManager
        val scans = mutableListOf<String>()
        // onScan returns the result of scans.add, which is always true, so every scan counts as
        // handled by the listener that got it.
        fun listener(name: String) = object : RfidScanListener { override fun onScan(tagId: ByteArray, tag: Tag?) = scans.add(name) }
        val pos = listener("POS")
        val idDialog = listener("ID dialog")
        manager.register(activity, pos)
        manager.register(activity, idDialog)
        manager.onScan(byteArrayOf(1, 2, 3, 4), null)
        manager.unregister(activity, idDialog)
        manager.onScan(byteArrayOf(1, 2, 3, 4), null)
        assertEquals(listOf("ID dialog", "POS"), scans)
    }
}
