package app.printer

import android.app.Application
import android.net.Uri
import android.os.Looper
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.EscPosPrinterStandIn

/** Ticket printing through PrintJob to the ESC/POS stand-in, and a printer that does not answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EscPosStandInTest {

    /**
     * Polls the printer's jobs up to 100 times, sleeping 20 ms while none has arrived, so it waits
     * about 2 s at most; it returns the received lines either way.
     */
    private fun EscPosPrinterStandIn.awaitLines(): List<String> {
        repeat(100) { if (jobs.isEmpty()) Thread.sleep(20) }
        return lines()
    }

    @Test
    fun textBlockIsPrintedAfterTheStatusCheck() = runBlocking {
        EscPosPrinterStandIn(0).use { printer ->
            val uri = Uri.parse("tcp://127.0.0.1:${printer.port}?timestamp=false&feed=1")
            PrintJob(uri).print(RuntimeEnvironment.getApplication(), true, TextBlockPrinter("<b>Kitchen</b>\n2 X Kafe"))
            // The markup tags are gone from the text, so "<b>Kitchen</b>" arrives as Kitchen;
            // blank lines are filtered out before comparing.
            assertEquals(listOf("Kitchen", "2 X Kafe"), printer.awaitLines().filter { it.isNotBlank() })
        }
    }

    @Test
    fun coverOpenStopsThePrint() = runBlocking {
        EscPosPrinterStandIn(0).use { printer ->
            printer.coverOpen = true
            val uri = Uri.parse("tcp://127.0.0.1:${printer.port}")
            val error = runCatching { PrintJob(uri).print(RuntimeEnvironment.getApplication(), true, TextBlockPrinter("x")) }
            assertTrue(error.exceptionOrNull()?.message!!.startsWith("Printer busy $uri"))
            // Runs what is queued on the main looper, so the status update reaches the LiveData
            // keyed by the URI string before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(PrintJob.liveDataByUri[uri.toString()]!!.value!!.coverOpen)
        }
    }

    @Test
    fun printerThatDoesNotAnswerFailsTheJob() = runBlocking {
        EscPosPrinterStandIn(0).use { printer ->
            printer.answers = false
            val uri = Uri.parse("tcp://127.0.0.1:${printer.port}")
            val error = runCatching { PrintJob(uri).queryStatus(RuntimeEnvironment.getApplication()) }.exceptionOrNull()
            assertTrue(error is IOException)
            // The status read gives up after 2000 ms, so this test takes about that long.
            assertEquals("Failed to read in 2000 ms", error?.message)
        }
    }
}
