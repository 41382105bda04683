/*
 * Holds one receipt's summary with its order counts per channel. customerName prefers profileName
 * and otherwise uses companyName, which stays null until setLocalizedName stores the text looked
 * up through nameId.
 */
package mk.ebar.management.data.model

data class CustomerReceipt(
    val receiptNum: Int,
    val receiptId: Long,
    val tableId: Long,
    val employeeId: Long?,
    val customerId: Long?,
    val status: ReceiptStatus,
    val receiptCreatedTime: Long,
    val totalPrice: Double,
    val webOrderings: Int,
    val qrOrderings: Int,
    val otherOrderings: Int,
    val readyOrders: Int,
    val notSentOrders: Int,
    val profileName: String?,
    val companyNameId: Long?
): UniqueItem, Localizable {
    override val itemIdCode: Long get() = receiptId

    /** The receipt's id, under the name the receipt lists read. */
    val id: Long get() = receiptId
    /**
     * Falls back to 0 when the receipt has no company name id.
     */
    override val nameId: Long get() = companyNameId ?: 0L
    var companyName: String? = null
    val customerName: String? get() = profileName ?: companyName
    override fun setLocalizedName(value: String) {
        companyName = value
    }
}
