/*
 * Runs TicketPrintingService against an EscPosPrinterStandIn and checks the ticket text it prints.
 * The test first inserts a translated department name and a production department tied to this
 * terminal's UUID and the printer's port. It also inserts a table, a receipt, an order and one
 * item waiting to print. It then starts the service, polls until the printer has a job, reads the
 * lines back and stops the service.
 */
package app.printing

import androidx.fragment.app.FragmentActivity
import app.pos.RepositoryProvider
import app.receipt3.io
import app.receipt3.signedInFactory
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.RestaurantTable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.EscPosPrinterStandIn

/** The ticket printing service prints an order sent to the kitchen on the printer of this terminal's kitchen department, named on the ticket. */
@RunWith(RobolectricTestRunner::class)
class KitchenTicketTest {
    @Test
    fun sentOrderPrintsOnTheKitchensPrinter() = EscPosPrinterStandIn(0).use { printer ->
        signedInFactory()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = RepositoryProvider.getRepository(activity)
        val db = controller.components.database
        val table = RestaurantTable(posId = 200L, group = "A", floor = 0L, name = "5")
        val receipt = Receipt(tableId = table.id, orderType = ReceiptOrderType.IN_RESTAURANT, receiptNum = 1)
        val order = Order(employeeId = null, receiptId = receipt.id, status = OrderStatus.PREPARING, orderNum = 1)
        io {
            // Translation 3202 is the department's name, so the ticket shows its en text, Kitchen.
            db.translationDao().insertOrIgnore(Translation(id = 3202L, en = "Kitchen"))
            // deviceUUID is this terminal's, so the department and its printer URL belong to it.
            db.productionDepartmentDao().insert(ProductionDepartment(id = 3201L, name = 3202L, restaurantId = 20, productionCategoryId = 1,
                warehouseId = 1, deviceUUID = controller.terminalUuid, printerUrl = "tcp://127.0.0.1:${printer.port}"))
            db.restaurantTableDao().insertOrIgnore(table)
            db.receiptDao().insertOrIgnore(receipt)
            db.orderDao().insert(order)
            // The item points to department 3201 and is marked TO_BE_PRINTED; this is the line the
            // ticket must carry.
            db.orderItemDao().insert(OrderItem(productId = 1L, orderId = order.id, warehouseId = 1L, productionDepartmentId = 3201L, price = 250.0,
                productName = "Burger", isDomestic = true, taxRate = 18f, taxGroup = "\u0410", ticketPrintStatus = PrintStatus.TO_BE_PRINTED))
        }
        TicketPrintingService.start(activity)
        // Up to 200 rounds of idling the main looper, with a 50 ms sleep while no job has arrived,
        // so about 10 s at most.
        repeat(200) { ShadowLooper.idleMainLooper(); if (printer.jobs.isEmpty()) Thread.sleep(50) }
        val ticket = printer.lines().joinToString("\n")
        // Table group A and name 5 give "A 5", and order number 1 with the item gives "1. Burger";
        // the failure message is the whole ticket.
        assertTrue(ticket, ticket.contains("Оддел: Kitchen") && ticket.contains("A 5") && ticket.contains("1. Burger") && ticket.contains("X  1.0"))
        TicketPrintingService.stop()
    }
}
