/*
 * Prints one receipt on the fiscal printer and records the outcome as the receipt's fiscal print
 * status. `run` is an extension on `PrintStatusScope`, and it reads `pendingValue`, `repository`
 * and `context` from that scope. It first builds optional footer lines for the table and the
 * waiter. It then reuses a stored document number only if the device's counter pair belongs to
 * this receipt. It passes a `FiscalDocNumberSaver` to the printer and returns true after marking
 * PRINTED, or false after resetting to TO_BE_PRINTED.
 */
package app.printing

import android.util.Log
import app.printer.FiscalPrinter
import kotlinx.coroutines.delay
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.isFiscalPrintTableEnabled
import mk.ebar.management.data.model.isFiscalPrintWaiterEnabled
import java.util.ArrayList

internal class FiscalReceiptPrint(
    private val receipt: Receipt,
    private val table: RestaurantTable,
    private val receiptKey: String,
    private val receiptId: Long
) {
    suspend fun PrintStatusScope.run(): Boolean {
        val lines: MutableList<String?> = ArrayList<String?>()

        if (pendingValue.isFiscalPrintTableEnabled()) {
            // Names under 20 characters get the label prefix, so table "12" becomes "Маса 12",
            // while a 25-character name is added bare.
            if (table.getDisplayName().length < 20) {
                lines.add("Маса ${table.getDisplayName()}")
            } else {
                lines.add(table.getDisplayName())
            }
        }

        if (pendingValue.isFiscalPrintWaiterEnabled()) {
            val employee = receipt.employee
            // The waiter line is added only when the receipt has an employee and that employee has
            // a shorter name.
            if (employee != null) {
                val shorterName = employee.getShorterName()
                if (shorterName != null) {
                    lines.add("Наплатил: $shorterName")
                }
            }
        }

        try {
            // Parsing happens inside the try, so a bad key also leads to the TO_BE_PRINTED reset
            // and a false return.
            val deviceKey = TimedRequestRunner.parseKey(receiptKey)

            // Canceled receipts are tracked with a negated id in the counter pair
            val signedReceiptId = if (receipt.status == ReceiptStatus.CANCELED) -receiptId else receiptId

            // Stays 0 unless the stored pair matches this receipt. For example, canceled receipt
            // 42 with pair [-42, 7] gives 7, while pair [41, 7] gives 0.
            var currentDocNumber = 0
            val counterPair: List<Long?> = repository.settings.getCounterPair(deviceKey)
            // Assumes the pair has at least two elements, and a null second element keeps the
            // number at 0.
            if (counterPair[0] == signedReceiptId && counterPair[1] != null) {
                currentDocNumber = counterPair[1]?.toInt() ?: 0
            }

            // Gives an empty string when neither setting is enabled.
            val additionalLines = lines.joinToString("\n")
            // Handed to the printer so a newly assigned document number is saved under deviceKey and
            // signedReceiptId.
            val onDocNumberAssigned = FiscalDocNumberSaver(
                this,
                deviceKey,
                signedReceiptId,
                receiptId,
                currentDocNumber
            )

            FiscalPrinter.printReceipt(
                context,
                receiptKey,
                receipt,
                currentDocNumber,
                additionalLines,
                onDocNumberAssigned
            )
            Thread.sleep(300)
            // Reached only if `printReceipt` returned without throwing.
            repository.setFiscalPrintStatus(
                receiptId,
                receipt.fiscalPrintStatus,
                PrintStatus.PRINTED
            )
            delay(500)
            return true
        } catch (e: Exception) {
            Log.w(
                "FiscalPrintingService",
                "Print failed: " + e.message
            )
            e.printStackTrace()
            // Any exception from parsing, the counter lookup or printing puts the receipt back to
            // TO_BE_PRINTED.
            repository.setFiscalPrintStatus(
                receiptId,
                receipt.fiscalPrintStatus,
                PrintStatus.TO_BE_PRINTED
            )
            delay(2000)
            return false
        }
    }
}
