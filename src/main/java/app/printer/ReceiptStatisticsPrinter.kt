/*
 * Formats a list of receipt statistics into a printable report for a time range. invoke writes one
 * block per statistic with receipt counts and revenue by payment type. Where a user or handed-over
 * amounts are present, the block also shows what was handed over and what remains owed. Meanwhile
 * invoke accumulates grand totals, which are printed at the end unless the list is a single
 * user-less entry. Labels are padded to 32 characters and amounts to 10, so each money line is 42
 * characters wide.
 */
package app.printer

import android.content.Context
import android.text.format.DateUtils
import app.util2.AppUtils
import mk.ebar.management.data.model.ReceiptStatistics
import mk.ebar.management.data.model.SettlementType
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.roundToInt

class ReceiptStatisticsPrinter(
    private val context: Context,
    private val fromTime: Long,
    private val toTime: Long,
    private val statistics: List<ReceiptStatistics>
) : (PrintJob, InputStream, OutputStream) -> String {

    override fun invoke(conf: PrintJob, input: InputStream, output: OutputStream): String {
        val fromStr = DateUtils.formatDateTime(context, fromTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
        val toStr = DateUtils.formatDateTime(context, toTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
        val buf = StringBuilder()

        buf.append("$fromStr - $toStr")
        buf.append('\n')

        // Running grand totals, added to once per statistic inside the loop below.
        var totalRevenueNonInvoice = 0.0
        var totalRevenue = 0.0
        var totalRemained = 0.0
        statistics.forEach { s ->
            buf.append('\n')
            if (AppUtils.isNonZero(s.posId)) {
                buf.append("${s.displayCategory}")
                buf.append('\n')
            }
            if (AppUtils.isNonZero(s.userId)) {
                buf.append("${s.employee}")
                buf.append('\n')
            }
            buf.append("Сметки Кеш:\t\t ${s.cashReceipts}")
            buf.append('\n')
            buf.append("Сметки Картица:\t\t ${s.posReceipts}")
            buf.append('\n')
            // When some invoice receipts were ignored, the line shows payable over ignored counts,
            // for example 3/2; otherwise it shows the plain invoice receipt count.
            if (s.ignoredInvoiceReceipts > 0) {
                buf.append("Сметки Фактура:\t\t ${s.payableInvoiceReceipts}/${s.ignoredInvoiceReceipts}")
                buf.append('\n')
            } else {
                buf.append("Сметки Фактура:\t\t ${s.invoiceReceipts}")
                buf.append('\n')
            }
            if (s.openReceipts > 0) {
                buf.append("Отворени Сметки:\t\t ${s.openReceipts}")
                buf.append('\n')
            }

            buf.append("Промет во кеш:".padEnd(32) + s.totalRevenueCashStr.padStart(10, ' '))
            buf.append('\n')
            buf.append("Промет со картица:".padEnd(32) + s.totalRevenuePosStr.padStart(10, ' '))
            buf.append('\n')
            buf.append("Промет на фактура:".padEnd(32) + s.totalRevenueInvoiceStr.padStart(10, ' '))
            buf.append('\n')

            // The handed-over and owed lines appear for any statistic whose userId
            // AppUtils.isNonZero reports as non-zero, or when any handed-over amount differs from
            // 0.0.
            if (AppUtils.isNonZero(s.userId) || s.gaveCash != 0.0 || s.gavePos != 0.0 || s.gaveInvoice != 0.0) {
                buf.append("Предал кеш:".padEnd(32) + s.gaveCashStr.padStart(10, ' '))
                buf.append('\n')
                buf.append("Предал од картица:".padEnd(32) + s.gavePosStr.padStart(10, ' '))
                buf.append('\n')
                buf.append("Предал од фактура:".padEnd(32) + s.gaveInvoiceStr.padStart(10, ' '))
                buf.append("")

                buf.append("Должи кеш:".padEnd(32) + s.remainedCash.padStart(10, ' '))
                buf.append('\n')
                buf.append("Должи од картица:".padEnd(32) + s.remainedPos.padStart(10, ' '))
                buf.append('\n')
                buf.append("Должи од фактура:".padEnd(32) + s.remainedInvoice.padStart(10, ' '))
                buf.append('\n')
            }
            buf.append("")

            buf.append("Промет (кеш + картица):".padEnd(32) + s.totalRevenueNonInvoiceStr.padStart(10, ' '))
            buf.append('\n')
            buf.append("Вкупно промет:".padEnd(32) + s.getTotalRevenueStr(SettlementType.ALL).padStart(10, ' '))
            buf.append('\n')

            // Uses the same condition as the block above, so the total owed is printed only
            // together with its per-type breakdown.
            if (AppUtils.isNonZero(s.userId) || s.gaveCash != 0.0 || s.gavePos != 0.0 || s.gaveInvoice != 0.0) {
                buf.append("Вкупно должи:".padEnd(32) + s.getTotalRemainedStr(SettlementType.ALL).padStart(10, ' '))
                buf.append('\n')
            }
            buf.append("")

            // Revenue is truncated per statistic while the remaining amount is rounded: 120.7 adds
            // 120 to totalRevenue but 121 to totalRemained.
            totalRevenue += s.getTotalRevenue(SettlementType.ALL).toInt().toDouble()
            totalRevenueNonInvoice += s.totalRevenueNonInvoice.toDouble()
            totalRemained += s.getTotalRemained(SettlementType.ALL).roundToInt().toDouble()
        }

        val single = statistics.singleOrNull()
        // Grand totals are skipped only when the list holds exactly one statistic with userId 0L;
        // an empty list still prints three zero totals.
        if (statistics.size != 1 || single == null || single.userId != 0L) {
            buf.append("")
            // Each total is rounded to a whole number and right-aligned in six characters.
            buf.append(totalRevenueNonInvoice.roundToInt().toString().padStart(6, ' '))
            buf.append('\n')
            buf.append(totalRevenue.roundToInt().toString().padStart(6, ' '))
            buf.append('\n')
            buf.append(totalRemained.roundToInt().toString().padStart(6, ' '))
            buf.append('\n')
        }

        return buf.toString()
    }

}
