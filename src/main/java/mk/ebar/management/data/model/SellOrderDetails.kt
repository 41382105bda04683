/*
 * Holds one sell order's details behind the OrderDetails interface, with the marker print status
 * added as an extra field.
 */
package mk.ebar.management.data.model

data class SellOrderDetails(
        override val orderId: Long,
        override val orderNum: Int,
        override val created: Long,
        override val status: OrderStatus,
        override val provider: OrderProviderType,
        override val printable: MenuItemPrintDisplay,
        override val quantity: Double,
        override val comment: String,
        val markerPrintStatus: PrintStatus,
        override val employeeName: String?,
        override val customerName: String?) : OrderDetails {
    /**
     * Assigned after construction; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var items: List<OrderItem>

    /**
     * The generated copy leaves items unset because items is not a constructor property, so the
     * same list is reassigned to the copy.
     */
    override fun copy(newQuantity: Double): OrderDetails =
            copy(quantity = newQuantity).apply { items = this@SellOrderDetails.items }
}
