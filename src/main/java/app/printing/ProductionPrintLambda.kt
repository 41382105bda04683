/*
 * Splits production order details into cancelled and active groups and prints each group as one
 * ticket through TicketPrinter. Each ticket gets a department prefix, an optional source tag and
 * options read from the restaurant config. After a group prints, its items are marked PRINTED in
 * the database. A failure in one group is recorded and waited out, and the remaining groups still
 * print.
 */
package app.printing

import android.util.Log
import app.printer.PrintOrderOptions
import app.printer.TicketPrinter
import kotlinx.coroutines.delay
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.PrintReceiptOrders
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.ProductionOrderDetails
import mk.ebar.management.data.model.printTicketOrdinalNumEnabled
import mk.ebar.management.data.model.shouldPrintTimeStampOnOrders

// Prints one production ticket per group of cancelled and active orders
internal suspend fun TicketPrintingService.printProduction(
    printerInfo: String,
    printReceiptOrders: List<PrintReceiptOrders>,
    productionData: Pair<List<ProductionDepartment>, List<ProductionOrderDetails>>,
    inRefs: List<ProductionDepartment>,
    outDeps: List<ProductionDepartment>,
    dep: ProductionDepartment,
    service: TicketPrintingService,
    printOrders: PrintReceiptOrders
) {

    Log.i("TicketPrintingService", "Production - printing on $printerInfo; orders: $printReceiptOrders")
    try {
        // LinkedHashMap keeps first-seen key order, so there are at most two groups, in the order
        // their statuses first appear. For example, [active, cancelled, active] prints the two
        // active orders first and then the cancelled one.
        LinkedHashMap<Boolean, MutableList<ProductionOrderDetails>>().also { groups ->
            for (pOrderDetails in productionData.second) {
                groups.getOrPut(pOrderDetails.status == OrderStatus.CANCELED) { mutableListOf() }.add(pOrderDetails)
            }
        }.forEach { (isCanceled, orders) ->
            val items = orders.flatMap { it.items }
            // a failed group is reported and the next group is still printed
            try {
                // When there are zero or one inRefs, the prefix names only dep. Otherwise it lists
                // every outDeps name, joined with the default ", " separator.
                val prefix = if (inRefs.count() <= 1) {
                    "Оддел: ${dep.getLocalizedName()}"
                } else {
                    val depsString = outDeps.joinToString { d -> d.getLocalizedName() }
                    "Оддели: $depsString"
                }
                // The first matching branch wins. A cancelled group is always tagged cancelled
                // whatever its providers, and a group that mixes QR and WEB orders gets the QR
                // tag. A null tag means no tag.
                val tag = when {
                    isCanceled -> "###ОТКАЖАНО"
                    orders.any { it.provider == OrderProviderType.RESERVATION } -> "#РЕЗЕРВАЦИЈА"
                    orders.any { it.provider == OrderProviderType.QR } -> "#QR МЕНИ"
                    orders.any { it.provider == OrderProviderType.WEB } -> "#WEB НАРАЧКА"
                    orders.any { it.provider == OrderProviderType.PROMOTION } -> "#ПРОМО. НАРАЧКА"
                    else -> null
                }
                val options = PrintOrderOptions(
                    printTicketOrdinalNumEnabled(getRestaurantRepository().restaurantConfig.current()),
                    shouldPrintTimeStampOnOrders(getRestaurantRepository().restaurantConfig.current())
                )
                TicketPrinter.printOrders(service, printOrders, printerInfo, orders, prefix, tag, options)
                delay(1500)
                // This line is reached only if printOrders did not throw. A failed print therefore
                // leaves the item statuses unchanged.
                getDatabase().orderItemDao().setTicketPrintStatus(items.map { it.id }, PrintStatus.PRINTED)
                Log.i("TicketPrintingService", "Print OrderItems Done ${items.map { it.id }}")
            } catch (e: Exception) {
                e.printStackTrace()
                crashReporter().recordException(e)
                // Pauses before the next group is attempted.
                delay(3000)
            }
        }

        Log.i("TicketPrintingService", "Print Done")
        delay(100)
    } catch (e: Exception) {
        // Only exceptions thrown outside the per-group try block reach this catch.
        Log.i("TicketPrintingService", "Print Failed")
        e.printStackTrace()
        crashReporter().recordException(e)
        delay(7000)
    }
}
