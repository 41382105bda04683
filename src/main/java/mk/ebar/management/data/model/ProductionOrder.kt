/*
 * A query result that pairs an Order, with its columns flattened in via @Embedded, with employee,
 * POS, table and receipt-status columns. It exposes the POS name id for localization and a derived
 * numeric identity code.
 */
package mk.ebar.management.data.model

import androidx.room.Embedded

data class ProductionOrder(
    val employee:String,
    val posName: Long,
    val tableName: String,
    val posId: Long,
    val receiptStatus: ReceiptStatus,
    @Embedded val order: Order
) : UniqueItem, Localizable {

    /**
     * Declared outside the constructor, so it is left out of equals, copy and the hash below. It
     * is filled only through setLocalizedName.
     */
    var localizedPosName = ""

    override fun setLocalizedName(value: String) {
        localizedPosName = value
    }

    /**
     * For example, id 2, orderNum 3 and status ordinal 1 give 62 + 15 + 1 = 78. Different orders
     * can produce the same code.
     */
    override val itemIdCode: Long
        get() = this.order.id * 31 + this.order.orderNum * 5 + this.order.status.ordinal

    override val nameId: Long
        get() = this.posName

    /**
     * This mixes the same six constructor fields with the standard 31 multiplier, so
     * localizedPosName never affects it.
     */
    override fun hashCode(): Int {
        var result = employee.hashCode()
        result = 31 * result + posName.hashCode()
        result = 31 * result + tableName.hashCode()
        result = 31 * result + posId.hashCode()
        result = 31 * result + receiptStatus.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }


}
