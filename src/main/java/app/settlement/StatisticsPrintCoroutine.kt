/*
 * Prints a single receipt statistics entry for the business day around the selected date on the
 * selected point of sale's printer. The entry is wrapped in a one-item list for the statistics
 * printer. A missing printer URL or a URL that fails to parse returns quietly, and any exception
 * during printing is only logged, with no message to the user.
 */
package app.settlement

import android.content.Context
import android.net.Uri
import app.printer.PrintJob
import app.printer.ReceiptStatisticsPrinter
import app.util2.nextFiveAmAfter
import app.util2.previousFiveAm
import mk.ebar.management.data.model.ReceiptStatistics
import mk.ebar.management.data.model.shouldPrintTimeStampOnSettlement
import java.util.Date

suspend fun printStatistics(
    viewModel: SettlementViewModel,
    context: Context, it: ReceiptStatistics) {
    val printerUrl = viewModel.database.posDao.getById(viewModel.selectedPosId)?.printerUrl ?: return
    val uri = try {
        Uri.parse(printerUrl)
    }catch (e:Exception){
        e.printStackTrace()
        return
    }
    val receiptStatistics = try {
        listOf(it)
    } catch (e: Exception){
        e.printStackTrace()
        return
    }
    val date = viewModel.dateMillis
    try {
        // Both bounds come from the same anchor, which falls back to the current time when no date
        // is selected.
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
    }catch (e:Exception){
        e.printStackTrace()
    }
}
