/*
 * Decodes an integer bitmask of revenue settlement types into cash, POS and invoice flags and the
 * receipt invoice types those flags allow.
 */
package mk.ebar.management.data.model

/**
 * a flags class because all combinations exists: none/c/p/i/cp/ci/pi/cpi
 */
data class IncomeChannels(val value: Int) {
    /**
     * A flag is set when all of that type's bits are present in value; the infix and binds tighter
     * than ==.
     */
    val cash: Boolean = SettlementType.CASH_REVENUE.value and value == SettlementType.CASH_REVENUE.value
    val pos: Boolean = SettlementType.POS_REVENUE.value and value == SettlementType.POS_REVENUE.value
    val invoice: Boolean = SettlementType.INVOICE_REVENUE.value and value == SettlementType.INVOICE_REVENUE.value

    /**
     * NONE is always listed and the others follow only for set flags, so a mask with only the POS
     * bit gives NONE and POS.
     */
    val invoiceTypes: List<ReceiptInvoiceType> by lazy {
        listOfNotNull(
            ReceiptInvoiceType.NONE,
            ReceiptInvoiceType.CASH.takeIf { cash },
            ReceiptInvoiceType.POS.takeIf { pos },
            ReceiptInvoiceType.INVOICE.takeIf { invoice }
        )
    }

    /**
     * Returns a new instance with the type's bits OR-ed in, leaving the receiver unchanged.
     */
    fun and(other: SettlementType) = IncomeChannels(value or other.value)
}
