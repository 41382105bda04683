package app.printing

import java.util.Date

/**
 * The commands and reports the fiscal panel runs on the fiscal printer; delayAfter keeps the link
 * quiet for a moment after commands that print.
 */
sealed class FiscalAction(val delayAfter: Boolean) {

    internal abstract suspend fun run(printer: FiscalPrinter, printerUrl: String): Any?

    /** Daily closure (Z report). */
    object DailyClosure : FiscalAction(true) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) = printer.dailyClosure(printer.context, printerUrl)
    }

    /** Daily report without closure (X report). */
    object DailyReport : FiscalAction(true) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) = fiscalReport(printer.context, printerUrl, false, printer)
    }

    /** Daily report without closure, with the per-item detail. */
    object DetailedDailyReport : FiscalAction(true) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) = fiscalReport(printer.context, printerUrl, true, printer)
    }

    class PeriodicReport(val from: Date, val to: Date, val detailed: Boolean) : FiscalAction(true) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) =
            printer.periodicReport(printer.context, printerUrl, from, to, detailed)
    }

    /** Cash in (positive) or out (negative); 0 only reads the cash totals. */
    class CashInOut(val amount: Int) : FiscalAction(amount != 0) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) = FiscalCashInOutCoroutine(printer.context, printerUrl, amount)()
    }

    object Info : FiscalAction(false) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) = FiscalInfoCoroutine(printer.context, printerUrl)()
    }

    object Feed : FiscalAction(true) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) = FiscalFeedCoroutine(printer.context, printerUrl, printer)()
    }

    object Test : FiscalAction(false) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) = FiscalTestLambda(printer.context, printerUrl, printer)()
    }

    /** Sets the device clock and closes a receipt left open. */
    object Unblock : FiscalAction(true) {
        override suspend fun run(printer: FiscalPrinter, printerUrl: String) = FiscalUnblockLambda(printer.context, printerUrl, printer)()
    }
}
