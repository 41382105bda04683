package mk.ebar.management.rfid.reader

import android.app.Application
import android.nfc.Tag
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.RfidReaderStandIn

/** A card shown to the network reader reaches the registered listener as its UID bytes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRfidReaderTest {

    @Test
    fun cardLineReachesListener() {
        RfidReaderStandIn(0).use { device ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val scanned = CountDownLatch(1)
            var uid: ByteArray? = null
            val reader = NetworkRfidReader("127.0.0.1", device.port)
            reader.register(activity, object : RfidScanListener {
                override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
                    uid = tagId
                    scanned.countDown()
                    return true
                }
            })
            reader.start(activity)
            repeat(100) { if (device.clientCount() == 0) Thread.sleep(20) }
            device.present("04A1B2C3")
            assertTrue(scanned.await(5, TimeUnit.SECONDS))
            assertArrayEquals(byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()), uid)
            reader.stop(activity)
        }
    }
}
