/*
 * Prints one employee's receipts for the business day around the selected date on the selected
 * point of sale's printer. It reads the printer URL, loads the employee's receipts between the
 * previous and next 5 AM bounds, and fills in each receipt's table and customer name before
 * passing the list to a list printer. Errors other than cancellation are logged and shown as a
 * toast.
 */
package app.settlement

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.printer.PrintJob
import app.printer.ReceiptListPrinter
import app.util2.nextFiveAmAfter
import app.util2.previousFiveAm
import mk.ebar.management.data.model.ReceiptStatistics
import mk.ebar.management.data.model.localize
import mk.ebar.management.data.model.shouldPrintTimeStampOnSettlement
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

suspend fun printEmployee(
    viewModel: SettlementViewModel,
    context: Context,
    it: ReceiptStatistics
) {
    // If there is no point of sale with this id, or it has no printer URL, the function returns
    // before running any query.
    val printerUrl = viewModel.database.posDao
        .getById(viewModel.selectedPosId)?.printerUrl?:return
    val date = viewModel.dateMillis
    try {
        // When no date is selected, the current time anchors both bounds.
        val start = previousFiveAm(date.value ?: Date().time)
        val end = nextFiveAmAfter(date.value ?: Date().time)
        val receipts = viewModel.database.receiptDao
            .getEmployeeReceipts(viewModel.selectedPosId,it.userId,start,end)
        receipts.forEach {
            it.table =  viewModel.database.restaurantTableDao.getById(it.tableId)
            // A commissioner's localized name is used first; the customer's profile name is used
            // only when there is no commissioner or that lookup gives null.
            it.customerName = it.commissionerId?.let { id ->
                viewModel.database.restaurantDao.getById(id)?.localize(viewModel.database)?.localizedName
            } ?: it.customerId?.let { id ->
                viewModel.database.profileDao.getById(id.toLong())?.name
            }
        }

        val uri = Uri.parse(printerUrl)
        ReceiptListPrinter(
            context,
            start,
            end,
            it.employee,
            receipts
        ).also { listPrint ->
            PrintJob(uri).print(
                context,
                shouldPrintTimeStampOnSettlement(viewModel.receiptManager.restaurantConfigs.value),
                listPrint
            )
        }
    } catch (e: CancellationException){
        // Rethrown so that coroutine cancellation is not swallowed by the general catch below.
        throw e
    } catch (e: Exception){
        e.printStackTrace()
        // Posted to the main looper so the toast is shown on the main thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
