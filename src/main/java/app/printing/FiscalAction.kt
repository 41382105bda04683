package app.printing

import java.util.Date
import mk.ebar.management.R

/**
 * The commands and reports the fiscal panel runs on the fiscal printer; delayAfter keeps the link
 * quiet for a moment after commands that print.
 */
sealed class FiscalAction(val delayAfter: Boolean) {

    internal abstract suspend fun run(printer: FiscalPrinter, printerUrl: String): Any?

    /** The message the fiscal status bar shows for this action. */
    val textResId: Int
        get() = when (this) {
            DailyClosure -> R.string.p5_fiscal_status_z
            DailyReport -> R.string.p5_fiscal_status_x
            DetailedDailyReport -> R.string.p5_fiscal_status_detailed
            is PeriodicReport -> R.string.p5_fiscal_status_periodic
            is CashInOut -> R.string.p5_fiscal_status_cash
            Info -> R.string.p5_fiscal_status_info
            Feed -> R.string.p5_fiscal_status_feed
            Test -> R.string.p5_fiscal_status_test
            Unblock -> R.string.p5_fiscal_status_unblock
        }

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
