/*
 * Prints the view model's current receipt statistics for the business day around the selected date
 * on the selected point of sale's printer. It returns without printing if the printer URL or the
 * statistics are missing, or if the URL fails to parse. Print errors other than cancellation are
 * logged and shown as a toast posted through the view.
 */
package app.settlement

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.printer.PrintJob
import app.printer.ReceiptStatisticsPrinter
import app.util2.nextFiveAmAfter
import app.util2.previousFiveAm
import mk.ebar.management.data.model.shouldPrintTimeStampOnSettlement
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

suspend fun printReceipts(
    viewModel: SettlementViewModel,
    view: View
) {
    val printerUrl = viewModel.database.posDao.getById(viewModel.selectedPosId)?.printerUrl ?: return
    // Uses whatever the LiveData holds right now, so nothing prints until the statistics have
    // loaded.
    val receiptStatistics = viewModel.receiptStats.value ?:return
    val context = view.context
    val uri = try {
        Uri.parse(printerUrl)
    } catch (ex: Exception) {
        ex.printStackTrace()
        return
    }
    val date = viewModel.dateMillis
    try {
        val start = previousFiveAm(date.value ?: Date().time)
        val end = nextFiveAmAfter(date.value ?: Date().time)
        val client = ReceiptStatisticsPrinter(
            context,
            start,
            end,
            receiptStatistics
        )
        PrintJob(uri).print(
            context,
            shouldPrintTimeStampOnSettlement(viewModel.receiptManager.restaurantConfigs.value),
            client
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops.
        throw e
    }catch (e:Exception){
            e.printStackTrace()
            view.post { Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show() }
        }
}
