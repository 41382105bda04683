/*
 * Holds one receipt's identifiers, display names, status, invoice type and total, and lets a
 * localized billing name override the customer name shown.
 */
package mk.ebar.management.data.model

import app.util2.toIntIfWholeChecked

data class ReceiptData(val id: Long,
                       val posId: Long,
                       val customerId: Long?,
                       val employeeId: Long?,
                       val commissionerId: Long?,
                       val tableId: Long,
                       val pos: String,
                       val table: String,
                       val receiptNum: Int,
                       val created: Long,
                       val closed: Long,
                       val status: ReceiptStatus,
                       val customer: String?,
                       val employee: String?,
                       val billingNameId: Long?,
                       val invoiceType: ReceiptInvoiceType,
                       val totalPrice: Double,
):
        UniqueItem,
        Localizable {
    var billingName: String? = null
    override val itemIdCode get() = id
    /**
     * A null billingNameId is reported as 0.
     */
    override val nameId: Long get() = billingNameId ?: 0

    /**
     * Passes totalPrice through toIntIfWholeChecked, then turns the result into text.
     */
    val price get() = toIntIfWholeChecked(totalPrice).toString()

    override fun setLocalizedName(value: String) {
        // An empty localized value resets billingName to null, so customerName falls back to
        // customer.
        billingName = value.takeIf { it.isNotEmpty() }
    }

    /**
     * Falls back in order: billing name, then customer, then a dash when both are null.
     */
    val customerName get() = billingName ?: customer ?: "-"
}
