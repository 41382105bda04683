package app.receipt2

import app.pos.RepositoryProvider
import app.printing.TicketPrintingService
import app.receipt3.io
import mk.ebar.management.R
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.leavePos
import mk.ebar.management.ui.pos.openPos
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.EscPosPrinterStandIn

/** A closed receipt among the POS's receipts is printed on the printer picked for its POS, this terminal's. */
@RunWith(RobolectricTestRunner::class)
class ReceiptListPrintTest {
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun aClosedReceiptPrintsOnThePrinterPickedForItsPos() = EscPosPrinterStandIn(0).use { printer ->
        val screen = openPos {
            receiptDao().insert(Receipt(tableId = 300, employeeId = 3, orderType = ReceiptOrderType.IN_RESTAURANT, receiptNum = 7,
                status = ReceiptStatus.CLOSE, totalPrice = 250.0, closedBy = 3, closed = System.currentTimeMillis()))
        }
        val activity = screen.type("PIN", "1234").enter("PIN").current as PoSOrdersActivity
        // This sets POS 200 up with this terminal's uuid and a printer address on the printer's
        // port.
        io { RepositoryProvider.syncer!!.database.posDao().updateSetUp(200, RepositoryProvider.getRepository(activity).terminalUuid, null, "tcp://127.0.0.1:${printer.port}", null) }
        activity.openMenuAction(R.id.action_receipts)
        screen.settle()
        screen.tap("Print").tap("text 034e")
        // All 200 passes run; each sleeps 50 ms only while no job has arrived.
        repeat(200) { ShadowLooper.idleMainLooper(); if (printer.jobs.isEmpty()) Thread.sleep(50) }
        val printed = printer.lines().joinToString("\n")
        // The regex lets any run of whitespace separate the label from 7.
        assertTrue(printed, Regex("Сметка:\\s+7").containsMatchIn(printed) && printed.contains("Kasa 1"))
        TicketPrintingService.stop()
        screen.leavePos()
    }
}
