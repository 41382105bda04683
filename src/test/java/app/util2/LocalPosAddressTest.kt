/*
 * Tests the address helpers in app.util2. Sync-URL strings are split into wss URIs, and private
 * IPv4 ranges are recognised so that only hosts on the local network are probed.
 */
package app.util2

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The restaurant picker finds POS terminals from their sync URLs and probes only local hosts. */
@RunWith(RobolectricTestRunner::class)
class LocalPosAddressTest {

    @Test
    fun onlySecureSocketSyncUrlsAreKept() {
        val uris = "wss://192.168.1.20:9102/sync?ssid=Bar&pass=x|http://10.0.0.2/|| WSS://10.0.0.3:9102".parseWssUris()
        assertEquals(listOf("192.168.1.20"), uris.map { it.host })
        assertEquals("Bar", uris.first().queryParameter("ssid"))
        // A null string yields an empty list, not an exception.
        assertTrue(null.parseWssUris().isEmpty())
        // A mailto URI is opaque, and Uri.getQueryParameter throws on opaque URIs; getQueryParam
        // returns null for it instead.
        assertNull(Uri.parse("mailto:owner@example.org").getQueryParam("ssid"))
    }

    @Test
    fun privateRangesCountAsLocal() {
        assertTrue("192.168.0.5".isPrivateAddress())
        assertTrue("172.20.1.1".isPrivateAddress())
        assertTrue("100.64.0.1".isPrivateAddress())
        assertFalse("172.32.0.1".isPrivateAddress())
        assertFalse("8.8.4.4".isPrivateAddress())
        // A host name is not an address literal, so it is not private.
        assertFalse("pos.local".isPrivateAddress())
        assertTrue(Uri.parse("wss://10.1.2.3:9102").isPrivateHost())
    }
}
