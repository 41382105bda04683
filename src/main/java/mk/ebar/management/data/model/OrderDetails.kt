/*
 * Read-only order view with customer and employee names; copy(quantity) returns a new view with
 * another quantity.
 */
package mk.ebar.management.data.model

interface OrderDetails {

    val orderId: Long
    val orderNum: Int
    val quantity: Double
    val comment: String
    val created: Long

    val status: OrderStatus
    val provider: OrderProviderType
    val customerName: String?
    val employeeName: String?
    val printable: MenuItemPrintDisplay

    var items: List<OrderItem>

    fun copy(quantity: Double): OrderDetails
}
