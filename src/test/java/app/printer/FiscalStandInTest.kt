/*
 * Runs FiscalDeviceSession against a FiscalPrinterStandIn on a free local port, with
 * model=DATECS_FP3 in the URI. Each useDevice call opens a session and returns either its block's
 * last value or an action's result. The tests compare that result with what the printer recorded,
 * and each test starts from a fresh printer.
 */
package app.printer

import android.app.Application
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.FiscalPrinterStandIn

/** A fiscal receipt and the daily closure through FiscalDeviceSession, against the fiscal stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FiscalStandInTest {

    @Test
    fun receiptThenDailyClosure() = runBlocking {
        FiscalPrinterStandIn(0).use { printer ->
            val context = RuntimeEnvironment.getApplication()
            val uri = Uri.parse("tcp://127.0.0.1:${printer.port}?model=DATECS_FP3")
            val docNum = FiscalDeviceSession(uri).useDevice(context) { device ->
                device.openReceipt(opCode, opPassword, wpNumber, uns, false, "P")
                // 60.0 x 2.0 gives 120 in the first tax group; the second sale, 40.0 x 1.0 less
                // 10%, gives 36 in the other. The receipt therefore totals 156, the amount paid
                // below.
                device.registerSale("Kafe", "\u0410", 60.0, 2.0, "")
                device.registerSale("Voda", "\u0411", 40.0, 1.0, "-10%")
                device.printPayment("Vkupno", 156.0, "P")
                device.finishReceipt(false)
                device.cmdLastDocNum()
            }
            // The block's last value is the document number, 101 for this first receipt, and
            // exactly one receipt text was recorded.
            assertEquals("101", docNum)
            assertTrue(printer.receipts.single().contains("Total 156.00"))

            val z = FiscalDeviceSession(uri).useDevice(context, ReadDeviceMapWithTrue())!!
            // The closure reports a tax line per group that matches the two sales, 120 and 36, and
            // leaves the printer's day totals at zero.
            assertEquals("1", z.result["Closure"])
            assertEquals("120.00", z.result["TaxA"])
            assertEquals("36.00", z.result["TaxB"])
            assertEquals("FP-STANDIN", z.model)
            assertEquals("ST000001", z.serial)
            assertEquals(0L, printer.dayTotals.sum())
        }
    }

    @Test
    fun cashInAndDeviceSummary() = runBlocking {
        FiscalPrinterStandIn(0).use { printer ->
            val context = RuntimeEnvironment.getApplication()
            val uri = Uri.parse("tcp://127.0.0.1:${printer.port}?model=DATECS_FP3")
            val cash = FiscalDeviceSession(uri).useDevice(context, ReadTotalsAction(250)) as FiscalDeviceResult<*>
            assertEquals(FiscalCashState(250.0, 0.0, 250.0, false), cash.result)

            val info = FiscalDeviceSession(uri).useDevice(context, ReadZReportSummary())!!
            assertEquals("FP-STANDIN", info.deviceName)
            // This printer is new to this test, so it reports receipt number 100 and closure 0,
            // while the other test's first receipt got 101.
            assertEquals(100, info.receiptNum)
            assertEquals(0, info.closureNum)
            assertEquals(250.0, info.cash.cashSum!!, 0.001)
        }
    }
}
