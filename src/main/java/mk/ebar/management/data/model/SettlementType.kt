/*
 * Lists the three settlement types, each with a bit flag, a display string resource and the
 * receipt invoice type it maps to.
 */
package mk.ebar.management.data.model

import androidx.annotation.StringRes
import mk.ebar.management.R

enum class SettlementType(val value: Int, @StringRes val nameResId: Int, val invoiceType: ReceiptInvoiceType) {
    CASH_REVENUE(0x01, R.string.cash, ReceiptInvoiceType.CASH),
    POS_REVENUE(0x02, R.string.pos, ReceiptInvoiceType.POS),
    INVOICE_REVENUE(0x04, R.string.invoice, ReceiptInvoiceType.INVOICE);

    /**
     * Values are separate bits (1, 2, 4), so this gives their bit union.
     */
    infix fun and(other: SettlementType): IncomeChannels {
        // For example, CASH_REVENUE and POS_REVENUE gives 0x01 or 0x02 = 3.
        return IncomeChannels(value or other.value)
    }

    companion object {
        val ALL = CASH_REVENUE.and(POS_REVENUE).and(INVOICE_REVENUE)
    }
}
