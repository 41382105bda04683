/*
 * Bundles one receipt with its table location, close/print/add-order flags, order counts and
 * orders, and exposes the receipt's id as its item id code.
 */
package mk.ebar.management.data.model

data class ReceiptOrders(
    val receipt: Receipt,
    val customerId: Long?,
    val employeeId: Long?,
    val tableGroup: String,
    val tableFloor: Long,
    val tableName: String,
    val canClose: Boolean,
    val canPrint: Boolean,
    val canAddOrder: Boolean,

    val ordersCount: Int,
    val notCanceledOrdersCount: Int,
    val finishedOrdersCount: Int,

    val orders: List<Order>,
) : UniqueItem {
    override val itemIdCode get() = receipt.id
}
