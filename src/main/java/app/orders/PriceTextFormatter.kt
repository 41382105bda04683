/*
 * Writes money amounts into TextViews. Each amount is first passed through
 * AppUtils.moneyValueFormatter and then formatted by one of two shared NumberFormatter instances
 * with different integer and decimal patterns. The setters differ mainly in how they treat null,
 * zero and negative amounts: a dash, blank text or a hidden view. setDiscountText reads a receipt
 * discount as a fraction or as a money amount, depending on its size.
 */
package app.orders

import android.view.View
import android.widget.TextView
import app.util2.AppUtils
import app.util2.roundOffDecimalForDouble
import mk.ebar.management.R
import mk.ebar.management.data.model.Receipt

object PriceTextFormatter {

    val moneyFormatter =
        NumberFormatter(
            format = "%,d \u0434\u0435\u043d.",
            doubleFormat = "%,f \u0434\u0435\u043d."
        )

    val shortMoneyFormatter =
        NumberFormatter(
            format = "%,d \u0434",
            doubleFormat = "%,f \u0434"
        )

    /** The change shown in the payment dialog, formatted as the money amounts are. */
    val numberFormatter get() = moneyFormatter

    /**
     * Same as setAmountText.
     */
    @JvmStatic
    fun setPrice(target: TextView, amount: Double?) = setAmountText(target, amount)

    /**
     * A null receipt leaves the text unchanged. Values up to 1.0, negatives included, are
     * fractions shown as percentages; larger values are money amounts. For example, 0.15 becomes
     * "15%" when rounding gives 15.0, and 250.0 is formatted as money. Zero uses the plain
     * discount label.
     */
    fun setDiscountText(target: TextView, receipt: Receipt?) {
        if (receipt == null) return

        val value = when {
            receipt.discount == 0.0 -> target.context.getString(R.string.discount_)
            receipt.discount <= 1.0 -> {
                val percent = roundOffDecimalForDouble(receipt.discount * 100)
                // Whole percentages drop the ".0", so 15.0 shows as "15" but 12.5 stays "12.5".
                val displayValue = if (percent % 1 == 0.0) {
                    percent.toInt().toString()
                } else {
                    percent.toString()
                }
                target.context.getString(R.string.discount_f, "$displayValue%")
            }

            else -> target.context.getString(
                R.string.discount_f,
                moneyFormatter.formatNumber(AppUtils.moneyValueFormatter(receipt.discount))
            )
        }

        target.text = value
    }

    @JvmStatic
    fun setAmountText(target: TextView, amount: Double?) {
        if (amount == null) {
            target.text = "-"
        } else {
            target.text = moneyFormatter.formatNumber(AppUtils.moneyValueFormatter(amount))
        }
    }

    @JvmStatic
    fun setAmountOrHide(target: TextView, amount: Double?) {
        // Zero and negative amounts hide the view.
        if (amount == null || amount <= 0) {
            target.visibility = View.GONE
        } else {
            target.text = shortMoneyFormatter.formatNumber(AppUtils.moneyValueFormatter(amount))
            target.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun setAmountOrBlank(target: TextView, amount: Double?) {
        // Only null and zero give blank text; negative amounts are still formatted.
        if (amount == null || amount == 0.0) {
            target.text = ""
        } else {
            target.text = shortMoneyFormatter.formatNumber(AppUtils.moneyValueFormatter(amount))
        }
    }

    /**
     * Null and zero both show a dash; a null shortFormat picks the long formatter.
     */
    fun setAmountByFlag(target: TextView, amount: Double?, shortFormat: Boolean?) {
        if (amount == null || amount == 0.0) {
            target.text = "-"
        } else {
            val formatter = if (shortFormat == true) shortMoneyFormatter else moneyFormatter
            target.text = formatter.formatNumber(AppUtils.moneyValueFormatter(amount))
        }
    }

    @JvmStatic
    fun setRawAmount(target: TextView, amount: Double?) {
        if (amount == null) {
            target.text = "-"
        } else {
            // Skips the NumberFormatter: whole amounts print as integers and the rest with two
            // decimals in the default locale, so 12.0 gives "12" and 12.5 gives "12.50".
            val formatted = if (amount % 1 == 0.0) {
                amount.toInt().toString()
            } else {
                String.format("%.2f", amount)
            }
            target.text = formatted
        }
    }
}
