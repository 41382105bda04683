/*
 * Prints one receipt per cancellation group of a sell's orders and keeps each order's print status
 * in the database in step with the outcome. Orders are split into canceled and non-canceled
 * groups, and each group is handled on its own. A group is marked PRINTING, turned into a Receipt
 * built from the sell details and handed to TicketPrinter. It is then marked PRINTED with a short
 * pause, or on failure reset to TO_BE_PRINTED with a longer pause.
 */
package app.printing

import android.util.Log
import app.coroutines.DelayHelper
import app.crash.CrashReporter
import app.printer.TicketPrinter
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.PrintReceiptSell
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.SellOrderDetails

internal suspend fun TicketPrintingService.printReceipts(
    orders: List<SellOrderDetails>,
    pos: Pos, sell: PrintReceiptSell,
    prefix: String,
    grouped: Boolean
) {
    try {
        // groupBy on a Boolean yields at most two groups, so three orders with one canceled give
        // two receipts of one and two orders; an empty list prints nothing.
        val byCanceled = orders.groupBy { it.status == OrderStatus.CANCELED }
        byCanceled.forEach { (canceled, orders) ->
            try {
                val orderIds = orders.map { it.orderId }
                // Status is set before printing so the rows show the group as in progress while
                // the printer call runs.
                database().orderDao().setPrintStatus(orderIds, PrintStatus.PRINTING)

                val posName = "Прод.М.: " + pos.localizedName
                // The canceled check comes first, so a canceled group never gets the reservation
                // postfix even if it holds reservations.
                val postfix = when {
                    canceled -> "###ОТКАЖАНО"
                    orders.any { it.provider == OrderProviderType.RESERVATION } -> "РЕЗЕРВАЦИЈА"
                    else -> null
                }
                val receipt =
                    Receipt(
                        sell.receiptId,
                        tableId = 0L,
                        orderType = ReceiptOrderType.IN_RESTAURANT,
                        receiptNum = sell.receiptNum,
                        discount = sell.discount,
                        created = sell.created,
                        comment = sell.note
                    )
                // The table exists only to carry sell details onto the ticket; when the floor
                // parses to null it falls back to 0.
                receipt.table = RestaurantTable(
                    0L,
                    sell.posId,
                    sell.tableGroup,
                    NumberUtils.parseLongOrNull(sell.tableFloor) ?: 0,
                    sell.tableName,
                    "",
                    false
                )

                receipt.customerName = sell.customerName
                receipt.employee = Profile(0L, sell.employeeName ?: "", "")
                // Each order is rebuilt against the sell's receipt id, keeping its own fields and
                // items.
                receipt.orders = orders.map { o ->
                    Order(
                        o.orderId,
                        1L,
                        1L,
                        sell.receiptId,
                        orderNum = o.orderNum,
                        quantity = o.quantity,
                        comment = o.comment,
                        status = o.status,
                        markerPrintStatus = o.markerPrintStatus,
                        created = o.created,
                        provider = o.provider,
                        printable = o.printable
                    ).apply {
                        items = o.items
                    }
                }
                TicketPrinter.instance.printReceipt(
                    context = this,
                    title = prefix,
                    receipt = receipt,
                    posName = posName,
                    postfix = postfix,
                    rate1 = true, grouped = grouped
                )
                Log.i("TicketPrintingService", "Print Done $orderIds")
                // Reached only when printReceipt returns without throwing.
                database().orderDao().setPrintStatus(
                    orders.map { it.orderId },
                    PrintStatus.PRINTED
                )
                DelayHelper.delay(500)
            } catch (e: Exception) {
                Log.w("TicketPrintingService", "Print failed: ${e.message}")
                CrashReporter.getInstance().record(e)
                // A failed group goes back to TO_BE_PRINTED, and the loop still goes on to the
                // other group.
                database().orderDao().setPrintStatus(
                    orders.map { it.orderId },
                    PrintStatus.TO_BE_PRINTED
                )
                DelayHelper.delay(5_000)
            }
        }
    } catch (e: Exception) {
        // Reached only when an error escapes the per-group handling, for example from the status
        // update inside the inner catch; any remaining group is then skipped.
        Log.i("TicketPrintingService", "Print Failed")
        e.printStackTrace()
        CrashReporter.getInstance().record(e)
        DelayHelper.delay(5_000)
    }
}
