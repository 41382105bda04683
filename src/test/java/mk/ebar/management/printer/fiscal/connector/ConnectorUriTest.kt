package mk.ebar.management.printer.fiscal.connector

import android.app.Application
import android.net.Uri
import app.printer.PrintJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The printer URI picks the connector; null:// prints nowhere but answers the status query. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectorUriTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun schemeAndParametersPickTheConnector() {
        val tcp = AbstractConnector.getConnector(context, Uri.parse("tcp://10.0.0.7/usr_tcp_v4")) as NetworkConnector
        // The URI names no port, yet the connector reports 9101, and it takes the adapter type
        // USR_TCP_V4 from the path usr_tcp_v4.
        assertEquals(9101, tcp.port)
        assertEquals(RS232TcpAdapterType.USR_TCP_V4, tcp.adapterType)
        assertTrue(AbstractConnector.getConnector(context, Uri.parse("null://bar")) is FakeConnector)
        // An unknown scheme such as ftp throws IllegalStateException instead of returning a
        // connector.
        assertTrue(runCatching { AbstractConnector.getConnector(context, Uri.parse("ftp://x")) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun nullPrinterAnswersStatus() = runBlocking {
        val status = PrintJob(Uri.parse("null://bar")).queryStatus(context)
        assertFalse(status.coverOpen)
        assertFalse(status.noPaper)
    }
}
