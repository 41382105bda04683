/*
 * Holds one employee's totals per POS for revenue and handed-over amounts across the cash, POS and
 * invoice channels, plus receipt counts, and turns them into display text. Methods that take
 * IncomeChannels add only the enabled channels. Revenue is rounded per channel before summing,
 * while remaining amounts are summed unrounded and rounded only for display.
 * getTotalRevenueRemainedStr adds the coloured HTML from getTotalRemainedHtml once any handover is
 * recorded.
 */
package mk.ebar.management.data.model

import android.text.Spanned
import androidx.core.text.HtmlCompat
import math.MathUtil

data class ReceiptStatistics(
    val userId: Long,
    val employee: String,
    val totalRevenueCash: Double,
    val totalRevenuePos: Double,
    val totalRevenueInvoice: Double,
    val gaveCash: Double,
    val gavePos: Double,
    val gaveInvoice: Double,
    val openReceipts: Int,
    val closedReceipts: Int,
    val cashReceipts: Int,
    val posReceipts: Int,
    val invoiceReceipts: Int,
    val ignoredInvoiceReceipts: Int,
    val canceledReceipts: Int,
    val posId: Long
) : UniqueItem {

    /**
     * Identity comes only from the employee string's hash, so rows with equal employee text share
     * an id whatever their userId or posId.
     */
    override val itemIdCode: Long get() {
        return employee.hashCode().toLong()
    }

    /**
     * Adds the rounded Ints of the enabled channels and converts the sum to Double. For example,
     * with pos off, only the rounded cash and invoice totals count.
     */
    fun getTotalRevenue(incomeChannels: IncomeChannels): Double {
        // Each channel is rounded on its own before summing
        return ((if (incomeChannels.cash) MathUtil.roundToInt(totalRevenueCash) else 0) +
                (if (incomeChannels.pos) MathUtil.roundToInt(totalRevenuePos) else 0) +
                (if (incomeChannels.invoice) MathUtil.roundToInt(totalRevenueInvoice) else 0)).toDouble()

    }

    fun getTotalRevenueStr(incomeChannels: IncomeChannels): String {
        // The Double is interpolated directly, so a total of 150 renders as "150.0", unlike the
        // Int-based strings below.
        return "${getTotalRevenue(incomeChannels)} ден"
    }

    val totalRevenueCashStr: String get() {
        return "${MathUtil.roundToInt(totalRevenueCash)} ден"
    }

    val totalRevenuePosStr: String get() {
        return "${MathUtil.roundToInt(totalRevenuePos)} ден"
    }

    /**
     * Always covers cash plus POS, with no IncomeChannels filter.
     */
    val totalRevenueNonInvoice: Int
        get() = MathUtil.roundToInt(totalRevenueCash) + MathUtil.roundToInt(totalRevenuePos)
    val totalRevenueNonInvoiceStr: String get() {
        return "$totalRevenueNonInvoice ден"
    }

    val totalRevenueInvoiceStr: String get() {
        return "${MathUtil.roundToInt(totalRevenueInvoice)} ден"
    }

    val gavePosStr: String get() {
        return "${MathUtil.roundToInt(gavePos)} ден"
    }

    val gaveCashStr: String get() {
        return "${MathUtil.roundToInt(gaveCash)} ден"
    }

    val gaveInvoiceStr: String get() {
        return "${MathUtil.roundToInt(gaveInvoice)} ден"
    }

    /**
     * Subtracts before rounding, so the result is one rounding of the difference.
     */
    val remainedCash: String get() {
        return "${MathUtil.roundToInt(totalRevenueCash - gaveCash)} ден"
    }

    val remainedPos: String get() {
        return "${MathUtil.roundToInt(totalRevenuePos - gavePos)} ден"
    }

    val remainedInvoice: String get() {
        return "${MathUtil.roundToInt(totalRevenueInvoice - gaveInvoice)} ден"
    }

    fun getClosedCanceledReceipts(): String {
        return "$closedReceipts ($canceledReceipts)"
    }

    fun getClosedOnlyReceipts(): String {
        return closedReceipts.toString()
    }

    /**
     * Decides whether getTotalRevenueRemainedStr appends the remaining part.
     */
    val hasStartedSettleing: Boolean
        get() = gaveCash + gavePos + gaveInvoice != 0.0

    fun getTotalRemainedStr(channel: IncomeChannels) =
        "${MathUtil.roundToInt(getTotalRemained(channel))} ден"

    /**
     * Example: cash revenue 100 with 40 given and POS revenue 50 with 50 given, both enabled,
     * yields 60.0. A negative result means more was handed over than earned.
     */
    fun getTotalRemained(incomeChannels: IncomeChannels): Double {
        return (
                (if (incomeChannels.cash) totalRevenueCash - gaveCash else 0.0) +
                        (if (incomeChannels.pos) totalRevenuePos - gavePos else 0.0) +
                        (if (incomeChannels.invoice) totalRevenueInvoice - gaveInvoice else 0.0)
                )
    }

    fun getTotalRemainedFormatted(channels: IncomeChannels): Spanned {
        return HtmlCompat.fromHtml(getTotalRemainedHtml(channels), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    fun getTotalRevenueRemainedStr(channels: IncomeChannels): Spanned {
        return if (hasStartedSettleing) {
            HtmlCompat.fromHtml(
                "<b>${getTotalRevenueStr(channels)}</b> / ${getTotalRemainedHtml(channels)}",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else {
            HtmlCompat.fromHtml("<b>${getTotalRevenueStr(channels)}</b>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    fun getTotalRemainedHtml(channels: IncomeChannels): String {
        val totalRemained = getTotalRemained(channels)
        // The colour follows the sign of the unrounded total, and exactly zero takes the grey
        // branch.
        return when {
            totalRemained > 0 -> {
                "<b><font color='#652727'><u>${MathUtil.roundToInt(totalRemained)} ден</u></font></b>"
            }
            totalRemained < 0 -> {
                "<b><font color='#954747'><u>${MathUtil.roundToInt(totalRemained)} ден</u></font></b>"
            }
            else -> {
                "<b><font color='#666666'><u>${MathUtil.roundToInt(totalRemained)} ден</u></font></b>"
            }

        }
    }

    fun getOpenClosedCanceledReceipts() = "$openReceipts / $closedReceipts / $canceledReceipts"

    fun getOpenCashPosInvoiceReceipts() = "$cashReceipts / $posReceipts / $invoiceReceipts"

    /**
     * For example, 5 invoice receipts with 2 ignored gives 3, shown below as "3/5". With none
     * ignored, only "5" is shown.
     */
    val payableInvoiceReceipts get() = invoiceReceipts - ignoredInvoiceReceipts
    fun getPayableInvoiceReceiptsStr(): String {
        return if (ignoredInvoiceReceipts > 0) {
            "$payableInvoiceReceipts/$invoiceReceipts"
        } else {
            invoiceReceipts.toString()
        }

    }

    /**
     * Declared in the body, so it starts as employee, can be changed, and is left out of the
     * generated equals, hashCode, copy and toString.
     */
    var displayCategory: String = employee
}
